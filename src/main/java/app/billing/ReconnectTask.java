package app.billing;

import com.android.billingclient.api.BillingClient;

/**
 * Runs when the billing client has connected: tells the listener and reloads the purchases the user holds.
 */
class ReconnectTask implements Runnable {
    final BillingManager2 manager;

    ReconnectTask(BillingManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.listener.onConnected();
        new ReloadSkuTask(manager, BillingClient.SkuType.INAPP).run();
        new ReloadSkuTask(manager, BillingClient.SkuType.SUBS).run();
    }
}
