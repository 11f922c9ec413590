// Stand-in for Glide's engine.cache.DiskCache (shaded into disk.cache).
package disk.cache;

import com.appsflyer.glide.load.Key;

import java.io.File;

public interface DiskCache {

    interface Factory {
        DiskCache build();
    }

    interface Writer {
        boolean write(File file);
    }

    File get(Key key);

    void put(Key key, Writer writer);

    void delete(Key key);

    void clear();
}
