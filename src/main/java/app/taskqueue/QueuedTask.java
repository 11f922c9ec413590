/*
 * Wraps a Task with a scheduling mode and a target thread, posts itself onto the queue's worker
 * Handler, and runs the task when that message fires. Every wrapper first runs on the worker
 * looper. Main-thread wrappers then post a TaskRunner to the main Handler, so they wait behind
 * earlier worker tasks before changing threads. Exceptions thrown on the worker are posted to the
 * main thread as an ErrorRunner, so in both paths the listener is called on the main thread.
 */
package app.taskqueue;

import android.os.Handler;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

public class QueuedTask implements Runnable {
    public static final int MODE_POST = 1;
    public static final int MODE_POST_AT_TIME = 2;
    public static final int MODE_POST_DELAYED = 3;

    Task task;
    private int mode;
    private long scheduledTime = 0;

    /**
     * Weak, so a posted message does not keep the queue alive; once the queue is collected, run
     * does nothing.
     */
    private WeakReference<TaskQueue> queueReference;
    private boolean mainThread = false;

    protected QueuedTask(TaskQueue queue, Task task) {
        this(false, queue, task);
    }

    protected QueuedTask(boolean mainThread, TaskQueue queue, Task task) {
        this(mainThread, queue, task, MODE_POST, 0);
    }

    protected QueuedTask(TaskQueue queue, Task task, int mode, long atTime) {
        this(false, queue, task, mode, atTime);
    }

    protected QueuedTask(boolean mainThread, TaskQueue queue, Task task, int mode, long atTime) {
        this.mainThread = mainThread;
        this.queueReference = new WeakReference<>(queue);
        this.task = task;
        this.mode = mode;
        this.scheduledTime = atTime;
    }

    /**
     * Post times are computed here rather than at construction, so a delayed wrapper held until
     * start() counts from start(): a delay of 500 scheduled at uptime 10000 fires at 10500. An
     * unrecognised mode posts nothing.
     */
    protected void scheduleOn(Handler handler) {
        if (handler == null)
            return;

        // The task is the token, so TaskQueue.removeTask finds the posted wrapper again.
        if (this.mode == MODE_POST)
            handler.postAtTime(this, task, SystemClock.uptimeMillis());
        else if (this.mode == MODE_POST_AT_TIME)
            handler.postAtTime(this, task, this.scheduledTime);
        else if (this.mode == MODE_POST_DELAYED)
            handler.postAtTime(this, task, SystemClock.uptimeMillis() + this.scheduledTime);
    }

    /**
     * Equality and hash depend only on the task, so the fresh wrapper built in
     * TaskQueue.removeTask matches a pending one whatever its mode or thread flag; two null tasks
     * are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (object == null || QueuedTask.class != object.getClass())
            return false;

        QueuedTask check = (QueuedTask)object;

        return !(task != null ? !task.equals(check.task) : check.task != null);
    }

    @Override
    public int hashCode() {
        return task != null ? task.hashCode() : 0;
    }

    /**
     * Its callers, ErrorRunner and TaskRunner, both run on the main looper; with no listener set
     * the error is dropped.
     */
    final void notifyError(TaskQueue queue, Exception error) {
        ErrorListener taskListener = queue.getErrorListener();
        if (taskListener != null)
            taskListener.onError(error, queue.getExtras());
    }

    @Override
    public void run() {
        TaskQueue queue = queueReference == null ? null : queueReference.get();

        if (queue == null || this.task == null)
            return;

        // After quit(), messages still delivered by quitSafely reach this check and return without
        // running.
        if (!queue.isStarted())
            return;

        if (this.mainThread) {
            // The task executes later inside TaskRunner, which catches and reports its own
            // exceptions.
            queue.getMainHandler().post(new TaskRunner(this, queue));
        }
        else {
            try {
                this.task.execute(queue, queue.getExtras());
            }
            //if other thread, postpone for error handling on main thread
            catch (Exception e) {
                queue.getMainHandler().post(new ErrorRunner(this, queue, e));
            }
        }
    }
}
