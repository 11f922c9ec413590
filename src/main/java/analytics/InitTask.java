package analytics;

class InitTask implements Runnable {
    final DebugEventEngine manager;

    InitTask(DebugEventEngine manager) {
        this.manager = manager;
    }

    public void run() {
        this.manager.initialize();
        this.manager.start();
    }
}
