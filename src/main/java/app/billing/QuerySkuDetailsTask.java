package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Queries the details of some SKUs, keeps them in the manager (prices, purchase flow) and passes the result on.
 */
class QuerySkuDetailsTask implements Runnable, SkuDetailsResponseListener {
    final BillingManager2 manager;
    final List<String> skuList;
    final String skuType;
    final SkuDetailsResponseListener listener;

    QuerySkuDetailsTask(BillingManager2 manager, List<String> skuList, String skuType, SkuDetailsResponseListener listener) {
        this.manager = manager;
        this.skuList = skuList;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public void run() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build();
        manager.billingClient.querySkuDetailsAsync(params, this);
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            synchronized (manager.skuDetails) {
                for (SkuDetails details : skuDetailsList) {
                    manager.skuDetails.put(details.getSku(), details);
                }
            }
        }
        if (listener != null) {
            listener.onSkuDetailsResponse(billingResult, skuDetailsList);
        }
    }
}
