/*
 * Supplies a fixed path as the cache directory, without checking or creating it.
 */
package disk.cache;

import java.io.File;

class FixedDirectoryProvider implements DiskLruCacheFactory.CacheDirectoryProvider {
  final String path;

  FixedDirectoryProvider(String path) {
    this.path = path;
  }

  @Override
  public File getCacheDirectory() {
    return new File(path);
  }
}
