package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * Once a subscription is acknowledged, tracks it and tells the listener.
 */
class AcknowledgePurchaseListener implements AcknowledgePurchaseResponseListener {
    final BillingManager2 manager;
    final Purchase purchase;

    AcknowledgePurchaseListener(BillingManager2 manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingLogger.d("", "" + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            manager.trackPurchase(purchase, BillingClient.SkuType.SUBS);
            manager.listener.onPurchase(purchase);
        }
    }
}
