// Stand-in for Glide (shaded as com.alrebex.rcommonlib.glide): load.DataSource, where a loaded resource came from.
package com.alrebex.rcommonlib.glide.load;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
