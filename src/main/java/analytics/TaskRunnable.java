package analytics;

class TaskRunnable implements Runnable {
    final EventReporter worker;

    TaskRunnable(EventReporter worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.flush();
        worker.scheduleFlushTimer();
    }
}
