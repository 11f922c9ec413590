/*
 * Names a subdirectory within a given folder as the cache directory. It does not create the
 * directory; `DiskLruCacheFactory.build` does that.
 */
package disk.cache;

import java.io.File;

class SubdirectoryProvider implements DiskLruCacheFactory.CacheDirectoryProvider {
  final String diskCacheFolder;
  final String diskCacheName;

  SubdirectoryProvider(String diskCacheFolder, String diskCacheName) {
    this.diskCacheFolder = diskCacheFolder;
    this.diskCacheName = diskCacheName;
  }

  @Override
  public File getCacheDirectory() {
    return new File(diskCacheFolder, diskCacheName);
  }
}
