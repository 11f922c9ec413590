// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): upstream.cache.CacheEvictor.
package com.alrebex.playercommon.exoplayer2.upstream.cache;

public interface CacheEvictor {
    void onContentChanged(Cache cache, String key, long length);

    void onContentRemoved(Cache cache, String key);
}
