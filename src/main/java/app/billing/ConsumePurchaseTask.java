package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Consumes the held in-app purchase of one SKU, if there is one.
 */
class ConsumePurchaseTask implements Runnable {
    final BillingManager2 manager;
    final String sku;
    final ConsumeListener listener;

    ConsumePurchaseTask(BillingManager2 manager, String sku, ConsumeListener listener) {
        this.manager = manager;
        this.sku = sku;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.sku = sku;
        List<Purchase> held = manager.billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
        if (held == null) {
            return;
        }
        for (Purchase purchase : held) {
            if (sku.equals(purchase.getSku())) {
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                manager.billingClient.consumeAsync(params, listener);
                return;
            }
        }
    }
}
