/*
 * Download service that runs the preload downloads, using the download manager shared through
 * SourceFactoryHolder.
 */
package com.alrebex.playercommon.business;

import com.alrebex.playercommon.exoplayer2.offline.DownloadManager;
import com.alrebex.playercommon.exoplayer2.offline.DownloadService;
import com.alrebex.playercommon.exoplayer2.scheduler.PlatformScheduler;
import com.alrebex.playercommon.exoplayer2.scheduler.Scheduler;
import com.alrebex.playercommon.exoplayer2.util.Util;


public final class RoulaxVideoDownloadService extends DownloadService {

    @Override
    @org.jetbrains.annotations.NotNull
    protected DownloadManager getDownloadManager() {
        return SourceFactoryHolder.INSTANCE.getDownloadManager(this);
    }

    @Override
    @androidx.annotation.Nullable
    protected Scheduler getScheduler() {
        // On API 21 and above it uses a platform scheduler with job id 1; below that, no scheduler
        // is returned.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, 1) : null;
    }
}
