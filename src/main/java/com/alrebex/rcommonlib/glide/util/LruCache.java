/*
 * Holds key-value pairs up to a total size and drops the least recently used entries once that
 * size is passed. The map keeps access order, so each get or put moves a key to the end, and
 * trimToSize removes from the front until currentSize fits. Subclasses weigh items through
 * getSize, which gives one per item by default so the limit is an entry count. They also hear of
 * each dropped or rejected item through onItemEvicted.
 */
package com.alrebex.rcommonlib.glide.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    /**
     * The true flag orders iteration by access, which makes the first entry the least recently
     * used; containsKey does not count as an access.
     */
    private final Map<T, Entry<Y>> cache = new LinkedHashMap<>(100, 0.75f, true);
    private final long initialMaxSize;
    private long maxSize;
    private long currentSize;

    public LruCache(long size) {
        this.initialMaxSize = size;
        this.maxSize = size;
    }

    public void clearMemory() {
        trimToSize(0);
    }

    protected synchronized void trimToSize(long size) {
        Map.Entry<T, Entry<Y>> last;
        Iterator<Map.Entry<T, Entry<Y>>> cacheIterator;
        // Removes the head entry one at a time, so one large put can evict several items: with
        // maxSize 3 holding three size-1 items, putting a size-2 item raises currentSize to 5 and
        // removes the two oldest.
        while (currentSize > size) {
            cacheIterator = cache.entrySet().iterator();
            last = cacheIterator.next();
            Entry<Y> toRemove = last.getValue();
            currentSize -= toRemove.size;
            T key = last.getKey();
            cacheIterator.remove();
            onItemEvicted(key, toRemove.value);
        }
    }

    protected synchronized int size() {
        return cache.size();
    }

    public synchronized boolean contains(@NonNull T key) {
        return cache.containsKey(key);
    }

    @Nullable
    public synchronized Y get(@NonNull T key) {
        Entry<Y> entry = cache.get(key);
        return entry != null ? entry.value : null;
    }

    public synchronized long getCurrentSize() {
        return currentSize;
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    public synchronized void setSizeMultiplier(float multiplier) {
        if (multiplier < 0f) {
            throw new IllegalArgumentException("Multiplier must be >= 0");
        } else {
            // Rescales from the size given at construction, not from the current limit: 100 with
            // multiplier 0.5 gives 50 and evicts down to it, while 0 empties the cache and makes
            // every later put be rejected.
            maxSize = Math.round(initialMaxSize * multiplier);
            evict();
        }
    }

    protected int getSize(@Nullable Y item) {
        return 1;
    }

    protected void onItemEvicted(@NonNull T key, @Nullable Y item) {
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y item) {
        int itemSize = getSize(item);
        // Items at least as large as the whole limit are never stored; they go straight to
        // onItemEvicted, null is returned, and any existing entry for the key stays.
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        } else {
            if (item != null) {
                currentSize += itemSize;
            }

            Entry<Y> old = cache.put(key, item == null ? null : new Entry<>(item, itemSize));
            // Replacing a key takes the old size out of currentSize; the old value is reported
            // evicted only when it is not equal to the new one.
            if (old != null) {
                currentSize -= old.size;
                if (!old.value.equals(item)) {
                    onItemEvicted(key, old.value);
                }
            }

            evict();
            return old != null ? old.value : null;
        }
    }

    @Nullable
    public synchronized Y remove(@NonNull T key) {
        Entry<Y> entry = cache.remove(key);
        if (entry == null) {
            return null;
        } else {
            // Removal does not call onItemEvicted.
            currentSize -= entry.size;
            return entry.value;
        }
    }

    private void evict() {
        trimToSize(maxSize);
    }

    static final class Entry<Y> {
        final Y value;
        final int size;

        Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
