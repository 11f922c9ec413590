package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Records the connection state of the billing client and runs the waiting task once it is connected.
 */
class StartConnectionListener implements BillingClientStateListener {
    final BillingManager2 manager;
    final Runnable onConnected;

    StartConnectionListener(BillingManager2 manager, Runnable onConnected) {
        this.manager = manager;
        this.onConnected = onConnected;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        BillingLogger.d("", "" + responseCode);
        manager.connectionState = responseCode;
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            manager.ready = true;
            if (onConnected != null) {
                onConnected.run();
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        manager.ready = false;
    }
}
