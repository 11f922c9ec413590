/*
 * Runs Tasks in order on one background HandlerThread, or relays them through that thread to the
 * main thread, with start() and quit() controlling its lifetime. Posts made before start() are
 * wrapped and held in pendingTasks, then scheduled in insertion order once start() creates the
 * worker Handler; later posts go straight to that Handler. Each post method builds a QueuedTask
 * with a mode and thread flag and returns this for chaining. One extras Bundle is handed to every
 * task on both threads and to the error listener.
 */
package app.taskqueue;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;

public class TaskQueue {
    /**
     * Built in the constructor but not started until start(); quit() nulls it and start() builds a
     * new one, so the queue can be restarted.
     */
    private HandlerThread thread;
    private Handler workHandler;
    /**
     * Created lazily and dropped by quit(); removing its callbacks cancels only what this instance
     * posted, not other main-looper messages.
     */
    private Handler mainHandler;

    // tasks added before start(); they are scheduled once the worker thread runs
    private LinkedBlockingQueue<QueuedTask> pendingTasks = new LinkedBlockingQueue<>();
    private String threadName = "TQueue";
    private int priority = 0;
    private Bundle extras;
    private boolean started = false;
    private ErrorListener errorListener;

    public static TaskQueue createDefault() {
        return create("ThingQueue");
    }
    public static TaskQueue create(String threadName) {
        return new TaskQueue(threadName);
    }
    public TaskQueue(String threadName) {
        this(threadName, 0);
    }

    /**
     * The priority is a process thread priority passed to HandlerThread; 0 is the default level.
     */
    public TaskQueue(String threadName, int priority) {
        this.threadName = threadName;
        this.priority = priority;
        extras = new Bundle();
        thread = new HandlerThread(threadName, priority);
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    public ErrorListener getErrorListener() {
        return this.errorListener;
    }

    public Handler getMainHandler() {
        if (mainHandler == null)
            mainHandler = new Handler(Looper.getMainLooper());

        return mainHandler;
    }

    public Bundle getExtras() {
        return extras;
    }

    /**
     * The delay is measured from scheduling, so if posted before start() it runs delayMillis after
     * start().
     */
    public TaskQueue postDelayedToMain(long delayMillis, Task task) {
        if (task != null) {
            QueuedTask wrapper = new QueuedTask(true, this, task, QueuedTask.MODE_POST_DELAYED, delayMillis);
            if (this.started) {
                if (this.workHandler != null)
                    wrapper.scheduleOn(this.workHandler);
            }
            else {
                pendingTasks.add(wrapper);
            }
        }

        return this;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Cancels everything either Handler posted, including main-thread hops and queued error
     * reports, plus all pending tasks; the queue stays started.
     */
    public void clear() {
        if (workHandler != null)
            workHandler.removeCallbacksAndMessages(null);

        if (mainHandler != null)
            mainHandler.removeCallbacksAndMessages(null);

        pendingTasks.clear();
    }

    /**
     * The lint suppression covers quitSafely, which needs API 18; any exception during shutdown is
     * swallowed.
     */
    @SuppressLint("NewApi")
    public void quit() {
        try {
            this.started = false;

            // quitSafely still delivers messages already due, but started is false by then, so
            // each wrapper returns without running its task.
            thread.quitSafely();

            thread = null;
            workHandler = null;
            mainHandler = null;
            // The Bundle is emptied but kept, so a restarted queue hands tasks the same instance.
            extras.clear();
        }
        catch (Exception e) {}
    }

    public TaskQueue postToMainThread(Task task) {
        if (task != null) {
            QueuedTask wrapper = new QueuedTask(true, this, task);

            if (this.started) {
                if (this.workHandler != null)
                    wrapper.scheduleOn(this.workHandler);
            }
            else {
                pendingTasks.add(wrapper);
            }
        }

        return this;
    }

    /**
     * Before start(), removes one pending wrapper matched through QueuedTask.equals. After
     * start(), removes every worker message tokened with this task, but not a TaskRunner already
     * posted to the main thread.
     */
    public void removeTask(Task task) {
        if (task != null) {
            QueuedTask wrapper = new QueuedTask(this, task);

            if (this.started) {
                if (this.workHandler != null)
                    this.workHandler.removeCallbacksAndMessages(task);
            }
            else {
                pendingTasks.remove(wrapper);
            }
        }
    }

    /**
     * The listener is replaced on every call, even when already started, and null clears it.
     */
    public TaskQueue start(ErrorListener errorListener) {
        this.errorListener = errorListener;

        if (!this.isStarted()) {
            this.started = true;

            if (thread == null)
                thread = new HandlerThread(threadName, priority);

            thread.start();
            // getLooper blocks until the new thread has created its Looper, so the Handler is
            // bound to a ready looper.
            workHandler = new Handler(thread.getLooper());

            // Scheduling after workHandler is set keeps posts in pending order, since messages
            // with equal times run first in, first out.
            for (QueuedTask wrapper : pendingTasks) {
                wrapper.scheduleOn(workHandler);
            }

            pendingTasks.clear();
        }

        return this;
    }

    public TaskQueue startWithoutListener() {
        return this.start(null);
    }

    /**
     * uptimeMillis is an absolute SystemClock.uptimeMillis time; a time already past runs as soon
     * as the worker is free.
     */
    public TaskQueue postAtTimeToMain(long uptimeMillis, Task task) {
        if (task != null) {
            QueuedTask wrapper = new QueuedTask(true, this, task, QueuedTask.MODE_POST_AT_TIME, uptimeMillis);
            if (this.started) {
                if (this.workHandler != null)
                    wrapper.scheduleOn(this.workHandler);
            }
            else {
                pendingTasks.add(wrapper);
            }
        }

        return this;
    }

    public TaskQueue postAtTimeTask(long uptimeMillis, Task task) {
        if (task != null) {
            QueuedTask wrapper = new QueuedTask(this, task, QueuedTask.MODE_POST_AT_TIME, uptimeMillis);
            if (this.started) {
                if (this.workHandler != null)
                    wrapper.scheduleOn(this.workHandler);
            }
            else {
                pendingTasks.add(wrapper);
            }
        }

        return this;
    }

    /**
     * Main-thread posts also pass through the worker, so they wait out the sleep too, and a
     * delayed task falling due meanwhile runs only after it ends.
     */
    public TaskQueue sleep(long delayMillis) {
        this.postTask(new SleepTask(this, delayMillis));
        return this;
    }

    /**
     * ****************
     * PUSH TO THREAD
     * ****************
     */

    public TaskQueue postTask(Task task) {
        // If started but no worker Handler exists, the task is dropped without being held.
        if (task != null) {
            QueuedTask wrapper = new QueuedTask(this, task);

            if (this.started) {
                if (this.workHandler != null)
                    wrapper.scheduleOn(this.workHandler);
            }
            else {
                pendingTasks.add(wrapper);
            }
        }

        return this;
    }

    public TaskQueue postDelayedTask(long delayMillis, Task task) {
        if (task != null) {
            QueuedTask wrapper = new QueuedTask(this, task, QueuedTask.MODE_POST_DELAYED, delayMillis);
            if (this.started) {
                if (this.workHandler != null)
                    wrapper.scheduleOn(this.workHandler);
            }
            else {
                pendingTasks.add(wrapper);
            }
        }

        return this;
    }
}
