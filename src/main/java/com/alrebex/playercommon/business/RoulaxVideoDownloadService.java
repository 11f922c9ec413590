package com.alrebex.playercommon.business;

import com.alrebex.playercommon.exoplayer2.offline.DownloadManager;
import com.alrebex.playercommon.exoplayer2.offline.DownloadService;
import com.alrebex.playercommon.exoplayer2.scheduler.PlatformScheduler;
import com.alrebex.playercommon.exoplayer2.scheduler.Scheduler;
import com.alrebex.playercommon.exoplayer2.util.Util;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0014J\n\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0014\u00a8\u0006\u0007", d2 = {"Lcom/alrebex/playercommon/business/RoulaxVideoDownloadService;", "Lcom/alrebex/playercommon/exoplayer2/offline/DownloadService;", "()V", "getDownloadManager", "Lcom/alrebex/playercommon/exoplayer2/offline/DownloadManager;", "getScheduler", "Lcom/alrebex/playercommon/exoplayer2/scheduler/Scheduler;", "rad_library_playercommon_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class RoulaxVideoDownloadService extends DownloadService {

    @Override
    @annotations.NotNull
    protected DownloadManager getDownloadManager() {
        return SourceFactoryHolder.INSTANCE.getDownloadManager(this);
    }

    @Override
    @annotations.Nullable
    protected Scheduler getScheduler() {
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, 1) : null;
    }
}
