/*
 * Blocks the thread it runs on for delayMillis, so worker tasks behind it wait. A negative delay
 * makes Thread.sleep throw, which is caught, so execute returns at once.
 */
package app.taskqueue;

import android.os.Bundle;

class SleepTask implements Task {
    final TaskQueue queue;
    final long delayMillis;

    SleepTask(TaskQueue queue, long delayMillis) {
        this.queue = queue;
        this.delayMillis = delayMillis;
    }

    @Override
    public void execute(TaskQueue queue, Bundle results) {
        try {
            Thread.sleep(delayMillis);
        } catch (Exception e) {
            /* ignored */
        }
    }
}
