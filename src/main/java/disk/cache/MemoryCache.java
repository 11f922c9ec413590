/*
 * Contract for an in-memory resource cache keyed by `Key`, with size reporting, trimming, and a
 * listener that is told when a resource leaves the cache.
 */
package disk.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.glide.load.Key;
import com.appsflyer.glide.load.engine.Resource;

public interface MemoryCache {
  interface ResourceRemovedListener {
    void onResourceRemoved(@NonNull Resource<?> removed);
  }

  long getCurrentSize();

  long getMaxSize();

  void setSizeMultiplier(float multiplier);

  @Nullable
  Resource<?> remove(@NonNull Key key);

  @Nullable
  Resource<?> put(@NonNull Key key, @Nullable Resource<?> resource);

  void setResourceRemovedListener(@NonNull ResourceRemovedListener listener);

  void clearMemory();

  void trimMemory(int level);
}
