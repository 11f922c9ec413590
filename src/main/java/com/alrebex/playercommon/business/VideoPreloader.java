package com.alrebex.playercommon.business;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;

import collections.CollectionsKt;

import com.alrebex.playercommon.exoplayer2.offline.DownloadAction;
import com.alrebex.playercommon.exoplayer2.offline.DownloadHelper;
import com.alrebex.playercommon.exoplayer2.offline.DownloadManager;
import com.alrebex.playercommon.exoplayer2.offline.DownloadService;
import com.alrebex.playercommon.exoplayer2.offline.ProgressiveDownloadHelper;
import com.alrebex.playercommon.exoplayer2.util.Util;

import functions.Function2;

import java.io.IOException;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;

import logging.Logger;

@Metadata(bv = {}, d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001:\u0001\bB\u0007\u00a2\u0006\u0004\b\u001b\u0010\u001cJ \u0010\b\u001a\u00020\u00072\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0004H\u0002J:\u0010\b\u001a\u00020\f2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\n\u001a\u00020\t2\b\b\u0002\u0010\u0006\u001a\u00020\u00042\u0018\u0010\r\u001a\u0014\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\f0\u000bJ\u0012\u0010\u0010\u001a\u00020\f2\b\u0010\u000f\u001a\u0004\u0018\u00010\u000eH\u0016J\u001c\u0010\u0013\u001a\u00020\f2\b\u0010\u000f\u001a\u0004\u0018\u00010\u000e2\b\u0010\u0012\u001a\u0004\u0018\u00010\u0011H\u0016J\u0012\u0010\u0014\u001a\u00020\f2\b\u0010\u000f\u001a\u0004\u0018\u00010\u000eH\u0016R8\u0010\u001a\u001a&\u0012\u0004\u0012\u00020\u0016\u0012\b\u0012\u00060\u0017R\u00020\u00000\u0015j\u0012\u0012\u0004\u0012\u00020\u0016\u0012\b\u0012\u00060\u0017R\u00020\0`\u00188\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\b\u0010\u0019\u00a8\u0006\u001d", d2 = {"Lcom/alrebex/playercommon/business/b;", "Lcom/alrebex/playercommon/exoplayer2/offline/DownloadManager$Listener;", "Landroid/content/Context;", "context", "", "taskId", "percent", "", "a", "", "path", "Lkotlin/Function2;", "", "callback", "Lcom/alrebex/playercommon/exoplayer2/offline/DownloadManager;", "downloadManager", "onInitialized", "Lcom/alrebex/playercommon/exoplayer2/offline/DownloadManager$TaskState;", "taskState", "onTaskStateChanged", "onIdle", "Ljava/util/HashMap;", "Landroid/net/Uri;", "Lcom/alrebex/playercommon/business/b$a;", "Lkotlin/collections/HashMap;", "Ljava/util/HashMap;", "helpers", "<init>", "()V", "rad_library_playercommon_release"}, k = 1, mv = {1, 6, 0})
public final class VideoPreloader implements DownloadManager.Listener {
    @annotations.NotNull
    private final HashMap<Uri, PreloadHelper> helpers = new HashMap<>();

    public static final HashMap getHelpers(VideoPreloader preloader) {
        return preloader.helpers;
    }

    public static final boolean checkPercentReached(VideoPreloader preloader, Context context, int taskId, int percent) {
        return preloader.isPercentReached(context, taskId, percent);
    }

    public static void preload$default(VideoPreloader videoPreloader, Context context, String path, int percent, Function2 callback, int mask, Object marker) {
        if ((mask & 4) != 0) {
            percent = 20;
        }
        videoPreloader.preload(context, path, percent, callback);
    }

    public final void preload(@annotations.NotNull Context context, @annotations.NotNull String path, int percent, @annotations.NotNull Function2<? super Boolean, ? super String, Unit> callback) {
        if (SourceFactoryHolder.INSTANCE.isDownloaded(context, path)) {
            callback.invoke(Boolean.TRUE, "");
            return;
        }
        Uri uri = Uri.parse(path);
        PreloadTimer timer = new PreloadTimer(this, uri, context, percent, callback);
        PreloadHelper helper = new PreloadHelper(context, uri, timer, callback);
        helpers.put(uri, helper);
        new DownloadThread(timer).start();
    }

    private final boolean isPercentReached(Context context, int taskId, int percent) {
        boolean reached = false;
        if (taskId == -1) {
            return false;
        }
        DownloadManager downloadManager = SourceFactoryHolder.INSTANCE.getDownloadManager(context);
        DownloadManager.TaskState taskState = downloadManager.getTaskState(taskId);
        if (taskState != null) {
            StringBuilder message = new StringBuilder();
            message.append("check percent ");
            message.append(taskState.downloadPercentage);
            Logger.debug$default(Logger.INSTANCE, message.toString(), null, 2, null);
            if (taskState.downloadPercentage >= percent) {
                reached = true;
            }
        }
        return reached;
    }

    @Override // com.alrebex.playercommon.exoplayer2.offline.DownloadManager.Listener
    public void a(@annotations.Nullable DownloadManager downloadManager) {
    }

    @Override // com.alrebex.playercommon.exoplayer2.offline.DownloadManager.Listener
    public void a(@annotations.Nullable DownloadManager downloadManager, @annotations.Nullable com.alrebex.playercommon.exoplayer2.offline.DownloadManager.TaskState taskState) {
        if (taskState != null) {
            int state = taskState.state;
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        PreloadHelper completedHelper = helpers.remove(taskState.action.uri);
                        if (completedHelper != null) {
                            completedHelper.getTimer().cancel();
                            completedHelper.getCallback().invoke(Boolean.valueOf(true), "");
                            return;
                        }
                        return;
                    } else if (state == 4) {
                        taskState.error.printStackTrace();
                        PreloadHelper failedHelper = helpers.remove(taskState.action.uri);
                        if (failedHelper != null) {
                            failedHelper.getTimer().cancel();
                            failedHelper.getCallback().invoke(Boolean.valueOf(false), String.valueOf(taskState.error.getMessage()));
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                PreloadHelper startedHelper = (PreloadHelper) this.helpers.get(taskState.action.uri);
                if (startedHelper != null) {
                    startedHelper.setTaskId(taskState.taskId);
                }
            } else {
                PreloadHelper queuedHelper = (PreloadHelper) this.helpers.get(taskState.action.uri);
                if (queuedHelper != null) {
                    queuedHelper.setTaskId(taskState.taskId);
                }
            }
        }
    }

    @Override // com.alrebex.playercommon.exoplayer2.offline.DownloadManager.Listener
    public void b(@annotations.Nullable DownloadManager downloadManager) {
    }

    final class PreloadHelper implements DownloadHelper.Callback {
        @annotations.NotNull
        private final Context context;
        @annotations.NotNull
        private final Function2<Boolean, String, Unit> callback;
        @annotations.NotNull
        private final ProgressiveDownloadHelper downloadHelper;
        @annotations.NotNull
        private final CountDownTimer timer;
        @annotations.NotNull
        private final Uri uri;
        private int taskId;

        public PreloadHelper(@annotations.NotNull Context context, @annotations.NotNull Uri uri, @annotations.NotNull CountDownTimer timer, @annotations.NotNull Function2<? super Boolean, ? super String, Unit> callback) {
            this.context = context;
            this.uri = uri;
            this.timer = timer;
            this.callback = (Function2<Boolean, String, Unit>) callback;
            this.downloadHelper = new ProgressiveDownloadHelper(this.uri);
            this.downloadHelper.a(this);
            this.taskId = -1;
        }

        @Override // com.alrebex.playercommon.exoplayer2.offline.DownloadHelper.Callback
        public void a(@annotations.Nullable DownloadHelper preparedHelper) {
            StringBuilder message = new StringBuilder();
            message.append("helper onPrepared");
            Logger.debug$default(Logger.INSTANCE, message.toString(), null, 2, null);
            startDownload();
        }

        @Override // com.alrebex.playercommon.exoplayer2.offline.DownloadHelper.Callback
        public void a(@annotations.Nullable DownloadHelper failedHelper, @annotations.Nullable IOException iOException) {
            StringBuilder message = new StringBuilder();
            message.append("helper onPrepareError ");
            message.append(iOException == null ? null : iOException.getMessage());
            Logger.debug$default(Logger.INSTANCE, message.toString(), null, 2, null);
            this.callback.invoke(Boolean.valueOf(false), "load fail");
        }

        private final void startDownload() {
            DownloadAction downloadAction = this.downloadHelper.getDownloadAction(Util.getUtf8Bytes(this.uri.toString()), CollectionsKt.emptyList());
            DownloadService.b(this.context, RoulaxVideoDownloadService.class, downloadAction);
        }

        @annotations.NotNull
        public final CountDownTimer getTimer() {
            return this.timer;
        }

        @annotations.NotNull
        public final Function2<Boolean, String, Unit> getCallback() {
            return this.callback;
        }

        public final int getTaskId() {
            return this.taskId;
        }

        public final void setTaskId(int taskId) {
            this.taskId = taskId;
        }
    }
}
