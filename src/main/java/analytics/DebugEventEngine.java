package analytics;

import android.os.Handler;
import android.os.HandlerThread;

import event.Callback;

// The event engine of the default user: events go to the EventUploader, which posts them to the report base URL
// on its own thread; this engine's thread sets the uploader up and flushes it once a minute and on demand.
class DebugEventEngine implements Reporter {
    private static final int FLUSH_INTERVAL_MS = 60 * 1000;

    private final EventUploader uploader = new EventUploader();
    private final Handler handler;
    private boolean enabled = true;

    DebugEventEngine() {
        HandlerThread thread = new HandlerThread("DebugEventEngine");
        thread.start();
        handler = new QueueHandler(this, thread.getLooper());
        handler.post(new InitTask(this));
    }

    void initialize() {
        uploader.init();
    }

    void start() {
        handler.post(new ConnectTask(this));
    }

    void connect() {
        scheduleDelayedFlush();
    }

    void flushQueue() {
        if (enabled) {
            uploader.sendMessage(1);
        }
        scheduleDelayedFlush();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void resetAndFlush() {
        triggerFlush();
    }

    @Override
    public void triggerFlush() {
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    @Override
    public void scheduleDelayedFlush() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, FLUSH_INTERVAL_MS);
    }

    @Override
    public void addEvent(final String eventName, final Callback callback, boolean isForce) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                uploader.enqueue(eventName, callback);
            }
        });
    }

    @Override
    public void onPause() {
        triggerFlush();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            triggerFlush();
        }
    }
}
