// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): TextOutput (no members are called).
package com.alrebex.playercommon.exoplayer2.text;

public interface TextOutput {
}
