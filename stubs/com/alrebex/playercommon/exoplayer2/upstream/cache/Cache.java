// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): upstream.cache.Cache, one content file per key.
package com.alrebex.playercommon.exoplayer2.upstream.cache;

import java.io.File;
import java.util.Set;

public interface Cache {
    // The keys that have any content cached.
    Set<String> getKeys();

    File getFile(String key);

    boolean isComplete(String key);

    // Starts the content of key afresh; returns the file to write.
    File startWrite(String key);

    void commit(String key, long length, boolean complete);

    void removeKey(String key);
}
