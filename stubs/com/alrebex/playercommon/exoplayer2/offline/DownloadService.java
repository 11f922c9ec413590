// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): offline.DownloadService. startWithAction sends the action to
// the service in an Intent; the service hands it to its DownloadManager and stops itself when that is idle.
package com.alrebex.playercommon.exoplayer2.offline;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alrebex.playercommon.exoplayer2.scheduler.Scheduler;

import java.io.IOException;

public abstract class DownloadService extends Service {
    public static final String ACTION_ADD = "com.google.android.exoplayer.downloadService.action.ADD";
    public static final String KEY_DOWNLOAD_ACTION = "download_action";

    private DownloadManager downloadManager;
    private Scheduler scheduler;
    private int lastStartId;
    private final DownloadManager.Listener idleListener = new DownloadManager.Listener() {
        @Override
        public void onInitialized(DownloadManager manager) {
        }

        @Override
        public void onTaskStateChanged(DownloadManager manager, DownloadManager.TaskState taskState) {
        }

        @Override
        public void onIdle(DownloadManager manager) {
            if (scheduler != null) {
                scheduler.cancel();
            }
            stopSelf(lastStartId);
        }
    };

    protected DownloadService() {
    }

    public static void startWithAction(Context context, Class<? extends DownloadService> clazz, DownloadAction downloadAction) {
        Intent intent = new Intent(context, clazz).setAction(ACTION_ADD)
                .putExtra(KEY_DOWNLOAD_ACTION, downloadAction.toByteArray());
        context.startService(intent);
    }

    protected abstract DownloadManager getDownloadManager();

    protected abstract Scheduler getScheduler();

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = getDownloadManager();
        scheduler = getScheduler();
        downloadManager.addListener(idleListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        if (intent != null && ACTION_ADD.equals(intent.getAction())) {
            byte[] actionData = intent.getByteArrayExtra(KEY_DOWNLOAD_ACTION);
            if (actionData != null) {
                try {
                    downloadManager.handleAction(actionData);
                } catch (IOException ignored) {
                    // an action that cannot be read is dropped
                }
            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        downloadManager.removeListener(idleListener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
