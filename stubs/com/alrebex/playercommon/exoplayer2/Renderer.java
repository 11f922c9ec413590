// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): a renderer; no renderer is rebuilt here.
package com.alrebex.playercommon.exoplayer2;

public interface Renderer {
}
