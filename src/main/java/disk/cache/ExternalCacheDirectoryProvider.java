/*
 * Resolves a cache directory inside the app's external cache directory, optionally within a named
 * subdirectory.
 */
package disk.cache;

import android.content.Context;

import java.io.File;

class ExternalCacheDirectoryProvider implements DiskLruCacheFactory.CacheDirectoryProvider {
  final Context context;
  final String subDirectory;

  ExternalCacheDirectoryProvider(Context context, String subDirectory) {
    this.context = context;
    this.subDirectory = subDirectory;
  }

  @Override
  public File getCacheDirectory() {
    File cacheDirectory = context.getExternalCacheDir();
    // Android returns null here when shared storage is unavailable, and that null is passed on, so
    // the factory builds no cache.
    if (cacheDirectory == null) {
      return null;
    }
    if (subDirectory != null) {
      return new File(cacheDirectory,
          subDirectory);
    }
    return cacheDirectory;
  }
}
