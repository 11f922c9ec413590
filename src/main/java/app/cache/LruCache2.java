package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

// Map that keeps at most maxSize entries, dropping the least recently used one.
public class LruCache2<K, V> {
    private final LinkedHashMap<K, V> map;

    public LruCache2(final int maxSize) {
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }
}
