package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Reports the result of consuming a requested SKU to the listener.
 */
class ConsumeListener implements ConsumeResponseListener {
    final BillingManager2 manager;
    String sku = "";

    ConsumeListener(BillingManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        manager.listener.onSkuResult(sku, billingResult.getResponseCode());
    }
}
