/*
 * Preloads the start of a video for a uri and reports through a callback whether enough of it was
 * downloaded. preload answers at once for a path that is already downloaded. Otherwise it stores a
 * PreloadHelper in the helpers map, and that helper prepares a progressive download and starts it
 * through RoulaxVideoDownloadService; a DownloadThread then starts a PreloadTimer once its looper
 * is ready. As a download manager listener, this class records the task id when a task is queued
 * or started, and on completion or failure removes the helper, cancels its timer and reports. The
 * timer polls the percentage with that task id, and removing a uri's entry from the shared map is
 * how the listener or the timer takes over the outcome.
 */
package com.alrebex.playercommon.business;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;

import kotlin.collections.CollectionsKt;

import com.alrebex.playercommon.exoplayer2.offline.DownloadAction;
import com.alrebex.playercommon.exoplayer2.offline.DownloadHelper;
import com.alrebex.playercommon.exoplayer2.offline.DownloadManager;
import com.alrebex.playercommon.exoplayer2.offline.DownloadService;
import com.alrebex.playercommon.exoplayer2.offline.ProgressiveDownloadHelper;
import com.alrebex.playercommon.exoplayer2.util.Util;

import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.util.HashMap;

import kotlin.Unit;

import app.util4.Logger2;

public final class VideoPreloader implements DownloadManager.Listener {
    @org.jetbrains.annotations.NotNull
    private final HashMap<Uri, PreloadHelper> helpers = new HashMap<>();

    /**
     * Static accessors let PreloadTimer reach this instance's private map and check.
     */
    public static final HashMap getHelpers(VideoPreloader preloader) {
        return preloader.helpers;
    }

    public static final boolean checkPercentReached(VideoPreloader preloader, Context context, int taskId, int percent) {
        return preloader.isPercentReached(context, taskId, percent);
    }

    /**
     * Mask bit 4 means percent was left out and defaults to 20; the marker is ignored.
     */
    public static void preload$default(VideoPreloader videoPreloader, Context context, String path, int percent, Function2 callback, int mask, Object marker) {
        if ((mask & 4) != 0) {
            percent = 20;
        }
        videoPreloader.preload(context, path, percent, callback);
    }

    public final void preload(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String path, int percent, @org.jetbrains.annotations.NotNull Function2<? super Boolean, ? super String, Unit> callback) {
        // An already downloaded path reports true at once, and no helper or timer is created.
        if (SourceFactoryHolder.INSTANCE.isDownloaded(context, path)) {
            callback.invoke(Boolean.TRUE, "");
            return;
        }
        Uri uri = Uri.parse(path);
        // The timer is built first because the helper holds it and the listener cancels it through
        // the helper.
        PreloadTimer timer = new PreloadTimer(this, uri, context, percent, callback);
        PreloadHelper helper = new PreloadHelper(context, uri, timer, callback);
        // A second preload of the same uri replaces the earlier helper in the map.
        helpers.put(uri, helper);
        // The timer is not started here; DownloadThread starts it in onLooperPrepared.
        new DownloadThread(timer).start();
    }

    private final boolean isPercentReached(Context context, int taskId, int percent) {
        boolean reached = false;
        // -1 means the download manager has not yet reported a task for this helper.
        if (taskId == -1) {
            return false;
        }
        DownloadManager downloadManager = SourceFactoryHolder.INSTANCE.getDownloadManager(context);
        DownloadManager.TaskState taskState = downloadManager.getTaskState(taskId);
        if (taskState != null) {
            StringBuilder message = new StringBuilder();
            message.append("check percent ");
            message.append(taskState.downloadPercentage);
            Logger2.debug$default(Logger2.INSTANCE, message.toString(), null, 2, null);
            // Example: with percent 20 and a download percentage of 25, the check returns true; an
            // unknown task state leaves it false.
            if (taskState.downloadPercentage >= percent) {
                reached = true;
            }
        }
        return reached;
    }

    @Override // com.alrebex.playercommon.exoplayer2.offline.DownloadManager.Listener
    public void onInitialized(@androidx.annotation.Nullable DownloadManager downloadManager) {
    }

    @Override // com.alrebex.playercommon.exoplayer2.offline.DownloadManager.Listener
    public void onTaskStateChanged(@androidx.annotation.Nullable DownloadManager downloadManager, @androidx.annotation.Nullable com.alrebex.playercommon.exoplayer2.offline.DownloadManager.TaskState taskState) {
        if (taskState != null) {
            int state = taskState.state;
            // Queued and started states both record the task id, so the timer can poll progress
            // from the first report on.
            if (state != DownloadManager.TaskState.STATE_QUEUED) {
                if (state != DownloadManager.TaskState.STATE_STARTED) {
                    if (state == DownloadManager.TaskState.STATE_COMPLETED) {
                        // On completion the helper is removed and the timer is cancelled, so the
                        // timer cannot report as well; the result is true whatever the percent.
                        PreloadHelper completedHelper = helpers.remove(taskState.action.uri);
                        if (completedHelper != null) {
                            completedHelper.getTimer().cancel();
                            completedHelper.getCallback().invoke(Boolean.valueOf(true), "");
                            return;
                        }
                        return;
                    } else if (state == DownloadManager.TaskState.STATE_FAILED) {
                        taskState.error.printStackTrace();
                        PreloadHelper failedHelper = helpers.remove(taskState.action.uri);
                        if (failedHelper != null) {
                            failedHelper.getTimer().cancel();
                            // String.valueOf turns a null error message into the text "null".
                            failedHelper.getCallback().invoke(Boolean.valueOf(false), String.valueOf(taskState.error.getMessage()));
                            return;
                        }
                        return;
                    } else {
                        // Any other state is ignored.
                        return;
                    }
                }
                PreloadHelper startedHelper = this.helpers.get(taskState.action.uri);
                if (startedHelper != null) {
                    startedHelper.setTaskId(taskState.taskId);
                }
            } else {
                PreloadHelper queuedHelper = this.helpers.get(taskState.action.uri);
                if (queuedHelper != null) {
                    queuedHelper.setTaskId(taskState.taskId);
                }
            }
        }
    }

    @Override // com.alrebex.playercommon.exoplayer2.offline.DownloadManager.Listener
    public void onIdle(@androidx.annotation.Nullable DownloadManager downloadManager) {
    }

    /**
     * Per-uri preload state shared with the timer and the listener; the constructor starts
     * preparing the download right away.
     */
    final class PreloadHelper implements DownloadHelper.Callback {
        @org.jetbrains.annotations.NotNull
        private final Context context;
        @org.jetbrains.annotations.NotNull
        private final Function2<Boolean, String, Unit> callback;
        @org.jetbrains.annotations.NotNull
        private final ProgressiveDownloadHelper downloadHelper;
        @org.jetbrains.annotations.NotNull
        private final CountDownTimer timer;
        @org.jetbrains.annotations.NotNull
        private final Uri uri;
        private int taskId;

        public PreloadHelper(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull Uri uri, @org.jetbrains.annotations.NotNull CountDownTimer timer, @org.jetbrains.annotations.NotNull Function2<? super Boolean, ? super String, Unit> callback) {
            this.context = context;
            this.uri = uri;
            this.timer = timer;
            this.callback = (Function2<Boolean, String, Unit>) callback;
            this.downloadHelper = new ProgressiveDownloadHelper(this.uri);
            this.downloadHelper.prepare(this);
            // Stays -1 until onTaskStateChanged sets the task id.
            this.taskId = -1;
        }

        @Override // com.alrebex.playercommon.exoplayer2.offline.DownloadHelper.Callback
        public void onPrepared(@androidx.annotation.Nullable DownloadHelper preparedHelper) {
            StringBuilder message = new StringBuilder();
            message.append("helper onPrepared");
            Logger2.debug$default(Logger2.INSTANCE, message.toString(), null, 2, null);
            // Preparation succeeded, so the download is started now.
            startDownload();
        }

        @Override // com.alrebex.playercommon.exoplayer2.offline.DownloadHelper.Callback
        public void onPrepareError(@androidx.annotation.Nullable DownloadHelper failedHelper, @androidx.annotation.Nullable IOException iOException) {
            StringBuilder message = new StringBuilder();
            message.append("helper onPrepareError ");
            message.append(iOException == null ? null : iOException.getMessage());
            Logger2.debug$default(Logger2.INSTANCE, message.toString(), null, 2, null);
            // A prepare error reports false with "load fail".
            this.callback.invoke(Boolean.valueOf(false), "load fail");
        }

        private final void startDownload() {
            // The action carries the uri's UTF-8 bytes as its data and an empty track key list.
            DownloadAction downloadAction = this.downloadHelper.getDownloadAction(Util.getUtf8Bytes(this.uri.toString()), CollectionsKt.emptyList());
            // The action is sent to RoulaxVideoDownloadService, which passes it to the shared
            // download manager.
            DownloadService.startWithAction(this.context, RoulaxVideoDownloadService.class, downloadAction);
        }

        @org.jetbrains.annotations.NotNull
        public final CountDownTimer getTimer() {
            return this.timer;
        }

        @org.jetbrains.annotations.NotNull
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
