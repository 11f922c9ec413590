package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 * Once an in-app purchase is consumed, tracks it and tells the listener.
 */
class PurchaseConsumeListener implements ConsumeResponseListener {
    final BillingManager2 manager;
    final Purchase purchase;

    PurchaseConsumeListener(BillingManager2 manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        BillingLogger.d("", "" + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            manager.trackPurchase(purchase, BillingClient.SkuType.INAPP);
            manager.listener.onPurchase(purchase);
        }
    }
}
