// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): offline.DownloadManager (2.8 API). Actions run one at a time on a
// worker thread; the bytes are pulled through the cache so they land in it; pending actions are kept in the action
// file; listeners are called on the looper of the thread that made the manager.
package com.alrebex.playercommon.exoplayer2.offline;

import android.os.Handler;
import android.os.Looper;

import com.alrebex.playercommon.exoplayer2.upstream.DataSource;
import com.alrebex.playercommon.exoplayer2.upstream.DataSpec;
import com.alrebex.playercommon.exoplayer2.upstream.cache.Cache;
import com.alrebex.playercommon.exoplayer2.upstream.cache.CacheDataSourceFactory;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadManager {
    public interface Listener {
        void onInitialized(DownloadManager downloadManager);

        void onTaskStateChanged(DownloadManager downloadManager, TaskState taskState);

        void onIdle(DownloadManager downloadManager);
    }

    public static final class TaskState {
        public static final int STATE_QUEUED = 0;
        public static final int STATE_STARTED = 1;
        public static final int STATE_COMPLETED = 2;
        public static final int STATE_CANCELED = 3;
        public static final int STATE_FAILED = 4;

        public final int taskId;
        public final DownloadAction action;
        public final int state;
        // -1 while the length is unknown.
        public final float downloadPercentage;
        public final long downloadedBytes;
        public final Throwable error;

        TaskState(int taskId, DownloadAction action, int state, float downloadPercentage, long downloadedBytes, Throwable error) {
            this.taskId = taskId;
            this.action = action;
            this.state = state;
            this.downloadPercentage = downloadPercentage;
            this.downloadedBytes = downloadedBytes;
            this.error = error;
        }
    }

    private final Cache cache;
    private final DataSource.Factory upstreamFactory;
    private final File actionFile;
    private final DownloadAction.Deserializer[] deserializers;
    private final Handler handler;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<TaskState> tasks = new ArrayList<>();
    private int nextTaskId;

    public DownloadManager(Cache cache, DataSource.Factory upstreamFactory, File actionFile, DownloadAction.Deserializer... deserializers) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
        this.actionFile = actionFile;
        this.deserializers = deserializers;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
        handler.post(this::loadActions);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void loadActions() {
        List<DownloadAction> restored = new ArrayList<>();
        if (actionFile.isFile()) {
            try (DataInputStream input = new DataInputStream(new FileInputStream(actionFile))) {
                int count = input.readInt();
                for (int i = 0; i < count; i++) {
                    restored.add(DownloadAction.deserializeFromStream(deserializers, input));
                }
            } catch (IOException e) {
                actionFile.delete();
            }
        }
        for (Listener listener : listeners) {
            listener.onInitialized(this);
        }
        for (DownloadAction action : restored) {
            handleAction(action);
        }
        if (restored.isEmpty()) {
            for (Listener listener : listeners) {
                listener.onIdle(this);
            }
        }
    }

    public int handleAction(byte[] actionData) throws IOException {
        return handleAction(DownloadAction.deserializeFromStream(deserializers,
                new DataInputStream(new ByteArrayInputStream(actionData))));
    }

    public int handleAction(final DownloadAction action) {
        final int taskId;
        synchronized (this) {
            taskId = nextTaskId++;
        }
        update(new TaskState(taskId, action, TaskState.STATE_QUEUED, -1f, 0, null));
        executor.execute(() -> download(taskId, action));
        return taskId;
    }

    public synchronized TaskState getTaskState(int taskId) {
        for (TaskState state : tasks) {
            if (state.taskId == taskId) {
                return state;
            }
        }
        return null;
    }

    public synchronized int getTaskCount() {
        return tasks.size();
    }

    private void download(int taskId, DownloadAction action) {
        update(new TaskState(taskId, action, TaskState.STATE_STARTED, -1f, 0, null));
        DataSource source = upstreamFactory.createDataSource();
        if (!(source instanceof CacheDataSourceFactory.CacheDataSource)) {
            source = new CacheDataSourceFactory.CacheDataSource(cache, source);
        }
        long downloaded = 0;
        try {
            String key = action instanceof ProgressiveDownloadAction ? ((ProgressiveDownloadAction) action).customCacheKey : null;
            long length = source.open(new DataSpec(action.uri, 0, 0, -1, key));
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = source.read(buffer, 0, buffer.length)) != -1) {
                downloaded += read;
                float percentage = length > 0 ? downloaded * 100f / length : -1f;
                update(new TaskState(taskId, action, TaskState.STATE_STARTED, percentage, downloaded, null));
            }
            update(new TaskState(taskId, action, TaskState.STATE_COMPLETED, 100f, downloaded, null));
        } catch (IOException | RuntimeException e) {
            update(new TaskState(taskId, action, TaskState.STATE_FAILED, -1f, downloaded, e));
        } finally {
            try {
                source.close();
            } catch (IOException ignored) {
                // closing is best effort
            }
        }
    }

    private void update(final TaskState state) {
        boolean finished = state.state >= TaskState.STATE_COMPLETED;
        synchronized (this) {
            for (int i = 0; i < tasks.size(); i++) {
                if (tasks.get(i).taskId == state.taskId) {
                    tasks.remove(i);
                    break;
                }
            }
            if (!finished) {
                tasks.add(state);
            }
            saveActions();
        }
        handler.post(() -> {
            for (Listener listener : listeners) {
                listener.onTaskStateChanged(this, state);
            }
            if (finished && getTaskCount() == 0) {
                for (Listener listener : listeners) {
                    listener.onIdle(this);
                }
            }
        });
    }

    private void saveActions() {
        actionFile.getParentFile().mkdirs();
        try (DataOutputStream output = new DataOutputStream(new FileOutputStream(actionFile))) {
            output.writeInt(tasks.size());
            for (TaskState state : tasks) {
                output.write(state.action.toByteArray());
            }
        } catch (IOException ignored) {
            // pending actions are only lost on a restart
        }
    }
}
