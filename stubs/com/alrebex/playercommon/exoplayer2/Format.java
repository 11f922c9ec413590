// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): the format of a track; this stand-in carries no fields.
package com.alrebex.playercommon.exoplayer2;

public class Format {
}
