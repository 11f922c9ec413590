/*
 * Runs a main-thread task on the main looper after QueuedTask.run posted it there; exceptions go
 * straight to notifyError, needing no further thread hop.
 */
package app.taskqueue;

class TaskRunner implements Runnable {
    final QueuedTask wrapper;
    final TaskQueue queue;

    TaskRunner(QueuedTask wrapper, TaskQueue queue) {
        this.wrapper = wrapper;
        this.queue = queue;
    }

    @Override
    public void run() {
        //make sure tasks on main thread also handle exceptions
        try {
            wrapper.task.execute(this.queue, this.queue.getExtras());
        }
        catch (Exception e) {
            this.wrapper.notifyError(queue, e);
        }
    }
}
