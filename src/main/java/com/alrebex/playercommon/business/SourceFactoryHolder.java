/*
 * Lazily builds one shared set of objects for cached media loading and keeps them in static
 * fields, so later calls reuse them. The chain starts with a base directory, which is the app's
 * external files folder or, if that is unavailable, the internal one. Under it sit an LRU-bounded
 * SimpleCache, an HTTP source factory, and a factory that reads through the cache. It ends with a
 * DownloadManager that writes into the same cache and has a VideoPreloader listener. The first
 * Context passed fixes the directories, and later contexts only satisfy the null check. The short
 * alias methods at the end forward to the main getters.
 */
package com.alrebex.playercommon.business;

import android.content.Context;

import com.alrebex.playercommon.exoplayer2.offline.DownloadManager;
import com.alrebex.playercommon.exoplayer2.offline.ProgressiveDownloadAction;
import com.alrebex.playercommon.exoplayer2.upstream.DefaultDataSourceFactory;
import com.alrebex.playercommon.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.alrebex.playercommon.exoplayer2.upstream.cache.Cache;
import com.alrebex.playercommon.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.alrebex.playercommon.exoplayer2.upstream.cache.LruCacheEvictor;
import com.alrebex.playercommon.exoplayer2.upstream.cache.SimpleCache;
import com.alrebex.playercommon.exoplayer2.util.Util;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SourceFactoryHolder {
    @NotNull
    public static final SourceFactoryHolder INSTANCE = new SourceFactoryHolder();

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes. This is computed in int arithmetic, which stays below
     * the int limit before widening to long.
     */
    private static final long maxCacheBytes = 50 * 1024 * 1024;  // 50 MB

    @NotNull
    private static final String baseDirName = "roulax_exo";

    @NotNull
    private static final String cacheDirName = "cache";

    @NotNull
    private static final String actionsDirName = "actions";

    @Nullable
    private static File baseDir = null;

    @Nullable
    private static Cache cache = null;

    @Nullable
    private static DefaultHttpDataSourceFactory httpDataSourceFactory = null;

    @Nullable
    private static CacheDataSourceFactory cacheDataSourceFactory = null;

    @Nullable
    private static DownloadManager actionManager = null;

    @Nullable
    private static VideoPreloader actionListener = null;

    private SourceFactoryHolder() {
    }

    private final File getBaseDir(Context context) {
        if (baseDir == null) {
            // getExternalFilesDir returns null when shared storage is not available, so the
            // internal files directory is the fallback.
            File file = context.getExternalFilesDir(baseDirName);
            if (file == null) {
                file = new File(context.getFilesDir(), baseDirName);
            }
            baseDir = file;
        }
        return baseDir;
    }

    private final Cache getCache(Context context) {
        if (cache == null) {
            // Kept as a single static instance so that only one SimpleCache works on the cache
            // folder. The evictor drops least-recently-used content once the total size passes
            // maxCacheBytes.
            cache = new SimpleCache(new File(getBaseDir(context), cacheDirName), new LruCacheEvictor(maxCacheBytes));
        }
        return cache;
    }

    private final DefaultHttpDataSourceFactory getHttpDataSourceFactory(Context context) {
        if (httpDataSourceFactory == null) {
            httpDataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(context, "Roulax"));
        }
        return httpDataSourceFactory;
    }

    private final void initActions(Context context) {
        // Both fields are set in this one block, so checking actionManager alone decides whether
        // the listener exists too.
        if (actionManager == null) {
            actionListener = new VideoPreloader();
            // Shares the playback cache and cache-backed factory, so downloaded data is what the
            // player later reads. Pending actions are stored under the "actions" folder and
            // restored as progressive downloads.
            DownloadManager actionManager = new DownloadManager(getCache(context), getCacheDataSourceFactory(context),
                    new File(getBaseDir(context), actionsDirName), ProgressiveDownloadAction.DESERIALIZER);
            actionManager.addListener(actionListener);
            // The local variable shadows the field, so the field is published only after the
            // listener is attached.
            SourceFactoryHolder.actionManager = actionManager;
        }
    }

    @NotNull
    public final CacheDataSourceFactory getCacheDataSourceFactory(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (cacheDataSourceFactory == null) {
            // Network reads go through DefaultDataSourceFactory, built with no transfer listener
            // and wrapping the shared HTTP factory. The cache factory serves stored data and fills
            // the cache from that upstream.
            cacheDataSourceFactory = new CacheDataSourceFactory(getCache(context),
                    new DefaultDataSourceFactory(context, null, getHttpDataSourceFactory(context))
            );
        }
        return cacheDataSourceFactory;
    }

    @NotNull
    public final DownloadManager getActionManager(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        initActions(context);
        return actionManager;
    }

    @NotNull
    public final VideoPreloader getActionListener(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        initActions(context);
        return actionListener;
    }

    public final boolean isCached(@NotNull Context context, @NotNull String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        // True only when a cache key equals the URL string exactly; a URL differing in any
        // character, such as a query parameter, is not found.
        return getCache(context).getKeys().contains(url);
    }

    // The names the loaders, the service and the player use for the members above.
    @NotNull
    public final DownloadManager getDownloadManager(@NotNull Context context) {
        return getActionManager(context);
    }

    @NotNull
    public final VideoPreloader getPreloader(@NotNull Context context) {
        return getActionListener(context);
    }

    @NotNull
    public final CacheDataSourceFactory getSourceFactory(@NotNull Context context) {
        return getCacheDataSourceFactory(context);
    }

    public final boolean isSourceReady(@NotNull Context context, @NotNull String url) {
        return isCached(context, url);
    }

    public final boolean isDownloaded(@NotNull Context context, @NotNull String url) {
        return isCached(context, url);
    }
}
