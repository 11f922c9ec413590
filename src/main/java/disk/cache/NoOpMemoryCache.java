/*
 * Memory cache that keeps no resources and reports zero size. Every resource put into it is handed
 * straight back through the removal listener.
 */
package disk.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.glide.load.Key;
import com.appsflyer.glide.load.engine.Resource;

public class NoOpMemoryCache implements MemoryCache {
  private ResourceRemovedListener listener;

  @Override
  public void trimMemory(int level) {
    // Do nothing.
  }

  @Override
  public void clearMemory() {
    // Do nothing.
  }

  @Nullable
  @Override
  public Resource<?> remove(@NonNull Key key) {
    return null;
  }

  @Nullable
  @Override
  public Resource<?> put(@NonNull Key key, @Nullable Resource<?> resource) {
    // The listener must be set before any `put` with a non-null resource, or this call throws
    // `NullPointerException`. Reporting the resource as removed at once gives it back to the
    // caller, since the cache holds nothing. The null return means no earlier resource was
    // replaced.
    if (resource != null) {
      listener.onResourceRemoved(resource);
    }
    return null;
  }

  @Override
  public long getCurrentSize() {
    return 0;
  }

  @Override
  public long getMaxSize() {
    return 0;
  }

  @Override
  public void setSizeMultiplier(float multiplier) {
    // Do nothing.
  }

  @Override
  public void setResourceRemovedListener(@NonNull ResourceRemovedListener listener) {
    this.listener = listener;
  }
}
