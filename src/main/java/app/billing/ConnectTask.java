package app.billing;

/**
 * Tells the listener that the billing client is connected.
 */
class ConnectTask implements Runnable {
    final BillingManager2 manager;

    ConnectTask(BillingManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.listener.onConnected();
    }
}
