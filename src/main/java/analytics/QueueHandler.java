package analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class QueueHandler extends Handler {
    final DebugEventEngine manager;

    QueueHandler(DebugEventEngine manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            this.manager.flushQueue();
        }
    }
}
