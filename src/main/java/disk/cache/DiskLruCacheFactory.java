/*
 * Builds an LRU disk cache from a directory source and a size limit. The three constructors differ
 * only in how the directory is supplied. The directory is resolved only when `build` runs, and
 * `build` returns null instead of throwing when no usable directory exists.
 */
package disk.cache;

import java.io.File;

public class DiskLruCacheFactory implements DiskCache.Factory {

  private final long diskCacheSize;
  private final CacheDirectoryProvider cacheDirectoryProvider;

  public DiskLruCacheFactory(String diskCacheFolder, long diskCacheSize) {
    this(new FixedDirectoryProvider(diskCacheFolder), diskCacheSize);
  }

  public DiskLruCacheFactory(String diskCacheFolder, String diskCacheName, long diskCacheSize) {
    this(new SubdirectoryProvider(diskCacheFolder, diskCacheName), diskCacheSize);
  }

  public DiskLruCacheFactory(CacheDirectoryProvider provider, long diskCacheSize) {
    this.diskCacheSize = diskCacheSize;
    cacheDirectoryProvider = provider;
  }

  @Override
  public DiskCache build() {
    File cacheDir = cacheDirectoryProvider.getCacheDirectory();

    if (cacheDir == null) {
      return null;
    }

    // `mkdirs` is tried only when the path is not already a directory. If the path exists as a
    // plain file, or creation fails, no cache is built.
    if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
      return null;
    }

    return DiskLruCacheWrapper.create(cacheDir, diskCacheSize);
  }

  public interface CacheDirectoryProvider {
    File getCacheDirectory();
  }
}
