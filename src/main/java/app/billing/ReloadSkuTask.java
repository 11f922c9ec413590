package app.billing;

/**
 * Queries the purchases of one SKU type and hands the result to the manager.
 */
class ReloadSkuTask implements Runnable {
    final BillingManager2 manager;
    final String skuType;

    ReloadSkuTask(BillingManager2 manager, String skuType) {
        this.manager = manager;
        this.skuType = skuType;
    }

    @Override
    public void run() {
        if (manager.billingClient == null) {
            return;
        }
        manager.handleQueryResult(manager.billingClient.queryPurchases(skuType));
    }
}
