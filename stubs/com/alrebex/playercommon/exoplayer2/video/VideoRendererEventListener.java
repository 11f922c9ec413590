// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): VideoRendererEventListener (no members are called).
package com.alrebex.playercommon.exoplayer2.video;

public interface VideoRendererEventListener {
}
