// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): FrameworkMediaCrypto (no members are called).
package com.alrebex.playercommon.exoplayer2.drm;

public interface FrameworkMediaCrypto {
}
