package com.alrebex.playercommon.exoplayer2;

/* package */ class Placeholder {
}
