// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): AudioRendererEventListener (no members are called).
package com.alrebex.playercommon.exoplayer2.audio;

public interface AudioRendererEventListener {
}
