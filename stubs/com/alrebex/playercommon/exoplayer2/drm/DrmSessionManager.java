// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): DrmSessionManager (no members are called).
package com.alrebex.playercommon.exoplayer2.drm;

public interface DrmSessionManager<T> {
}
