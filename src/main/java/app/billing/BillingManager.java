/*
 * Static facade over the BillingClientManager singleton. init must run first: it stores the
 * activity and listener in BillingState and creates the client, and later calls such as
 * launchBillingFlow read that state.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import analytics.Analytics;
import strings.StringDecoder;

public class BillingManager {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static boolean isPurchased(String productId) {
        boolean owned = BillingClientManager.getInstance().isOwned(productId);
        Log.v(TAG, productId + StringDecoder.decode(new byte[]{}, "") + owned);
        return owned;
    }

    public static long getPriceMicros(String productId) {
        return BillingClientManager.getInstance().getPriceMicros(productId);
    }

    public static String getCurrencyCode(String productId) {
        return BillingClientManager.getInstance().getCurrencyCode(productId);
    }

    /**
     * The debug flag is set before the client is created, so logging during client setup already
     * follows it. The activity and listener are stored before initClient, since the client
     * callbacks reach them through BillingState.
     */
    public static void init(Activity activity, BillingListener callback) {
        BillingLogger.setDebug(BillingUtils.isDebug(activity));
        BillingState.activity = activity;
        BillingState.listener = callback;
        BillingClientManager.getInstance().initClient(activity);
        EventParams params = new EventParams();
        Analytics.logMapEvent(StringDecoder.decode(new byte[]{}, ""), params);
    }

    public static void launchBillingFlow(String productId) {
        // Passes empty strings for both extra values.
        launchBillingFlow(productId, "", "");
    }

    public static void launchBillingFlow(String productId, String customData, String secondCustomData) {
        // Activity.runOnUiThread runs the purchase immediately when called on the UI thread and
        // otherwise posts it there. The boolean returned by launchPurchaseFlow is discarded, so
        // callers only learn results through the listener. BillingState.activity must be set,
        // otherwise this throws NullPointerException.
        BillingState.activity.runOnUiThread(new PurchaseRunnable(productId, customData, secondCustomData));
    }

    public static void onLoginSuccess(String playerId) {
        BillingState.userId = playerId;
    }

    public static String getProductOriginalPrice(String productId) {
        return BillingClientManager.getInstance().getProductOriginalPrice(productId);
    }

    public static String getProductPrice(String productId) {
        return BillingClientManager.getInstance().getProductPrice(productId);
    }

    public static boolean isBillingInitSuccess() {
        return BillingClientManager.getInstance().isBillingInitSuccess();
    }

    public static void dispose(Activity activity) {
        BillingClientManager.getInstance().disposeClient(activity);
    }

    public static void onResume(Activity activity) {
        BillingClientManager.getInstance().onResume(activity);
    }

    public static void queryProductDetails(String[] inAppIds, String[] subscriptionIds) {
        BillingClientManager.getInstance().queryProductDetails(inAppIds, subscriptionIds);
    }

    public static void queryPurchaseHistory() {
        BillingClientManager.getInstance().queryPurchaseHistory();
    }
}
