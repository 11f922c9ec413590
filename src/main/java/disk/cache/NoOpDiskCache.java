/*
 * Disk cache that stores nothing, so every lookup misses. Its factory returns a new instance on
 * each `build`.
 */
package disk.cache;

import com.appsflyer.glide.load.Key;

import java.io.File;

public class NoOpDiskCache implements DiskCache {

  @Override
  public File get(Key key) {
    return null;
  }

  @Override
  public void put(Key key, Writer writer) {
    // Do nothing.
  }

  @Override
  public void delete(Key key) {
    // Do nothing.
  }

  @Override
  public void clear() {
    // Do nothing.
  }

  public static final class NoOpDiskCacheFactory implements Factory {
    @Override
    public DiskCache build() {
      return new NoOpDiskCache();
    }
  }
}
