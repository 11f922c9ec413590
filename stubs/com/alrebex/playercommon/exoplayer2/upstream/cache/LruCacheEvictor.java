// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): LruCacheEvictor, drops the least recently written keys past a byte limit.
package com.alrebex.playercommon.exoplayer2.upstream.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LruCacheEvictor implements CacheEvictor {
    private final long maxBytes;
    private final LinkedHashMap<String, Long> sizes = new LinkedHashMap<>(16, 0.75f, true);
    private long currentSize;

    public LruCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public void onContentChanged(Cache cache, String key, long length) {
        Long old = sizes.put(key, length);
        currentSize += length - (old == null ? 0 : old);
        List<String> victims = new ArrayList<>();
        long size = currentSize;
        for (Map.Entry<String, Long> entry : sizes.entrySet()) {
            if (size <= maxBytes) {
                break;
            }
            if (!entry.getKey().equals(key)) {
                victims.add(entry.getKey());
                size -= entry.getValue();
            }
        }
        for (String victim : victims) {
            cache.removeKey(victim);
        }
    }

    @Override
    public void onContentRemoved(Cache cache, String key) {
        Long old = sizes.remove(key);
        if (old != null) {
            currentSize -= old;
        }
    }
}
