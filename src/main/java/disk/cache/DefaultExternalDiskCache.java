/*
 * Disk cache factory that places its directory under the app's external cache directory. It falls
 * back to a default name and size when the caller omits them.
 */
package disk.cache;

import android.content.Context;

import text.StringDecoder;

@Deprecated
public final class DefaultExternalDiskCache extends DiskLruCacheFactory {
  public DefaultExternalDiskCache(Context context) {
    // The default size is 262144000, which is 250 × 1024 × 1024, in the units
    // `DiskLruCacheFactory` expects.
    this(context,
        StringDecoder.decode(new byte[]{},""),
        262144000);
  }

  public DefaultExternalDiskCache(Context context, int diskCacheSize) {
    this(context, StringDecoder.decode(new byte[]{},""),
       diskCacheSize);
  }

  public DefaultExternalDiskCache(Context context, String diskCacheName, int diskCacheSize) {
    super(new ExternalCacheDirectoryProvider(context, diskCacheName), diskCacheSize);
  }
}
