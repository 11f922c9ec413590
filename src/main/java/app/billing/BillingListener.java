/*
 * Callback contract the billing layer uses to report purchases, response codes and the end of
 * product-detail queries.
 */
package app.billing;

public interface BillingListener {
    void onBillingIapPurchased(String data, String signature);

    void onBillingPurchasesResult(int responseCode);

    void onBillingQueryItemDetailsFinished();

    void onBillingSubscribePurchased(String data);
}
