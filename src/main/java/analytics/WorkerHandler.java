package analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WorkerHandler extends Handler {
    final EventReporter worker;

    WorkerHandler(EventReporter worker, Looper looper) {
        super(looper);
        this.worker = worker;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1: {
                worker.processQueue();
            }
            break;
            default:
                break;

        }
    }
}
