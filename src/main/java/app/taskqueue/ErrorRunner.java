/*
 * Carries an exception caught on the worker thread to the main looper, where run reports it
 * through the wrapper's notifyError.
 */
package app.taskqueue;

class ErrorRunner implements Runnable {
    final Exception error;
    final TaskQueue queue;
    final QueuedTask wrapper;

    ErrorRunner(QueuedTask wrapper, TaskQueue queue, Exception error) {
        this.wrapper = wrapper;
        this.queue = queue;
        this.error = error;
    }

    @Override
    public void run() {
        this.wrapper.notifyError(queue, error);
    }
}
