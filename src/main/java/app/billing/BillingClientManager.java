/*
 * Singleton that holds one BillingManager2 client and turns its callbacks into calls on
 * BillingState.listener. initClient creates the client with this object as its listener.
 * queryProductDetails records product ids per type and starts a detail query for each type; each
 * QueryListener response sets the ready and done flags that isBillingInitSuccess reads. onPurchase
 * uses the recorded id sets to decide which listener method reports a purchase. Price and purchase
 * calls pass straight through to the client.
 */
package app.billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import analytics.Analytics;
import strings.StringDecoder;

class BillingClientManager implements BillingManager2.BillingListener2 {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Null before initClient and after disposeClient; isOwned and isBillingInitSuccess check for
     * that, while the other delegating methods do not.
     */
    private BillingManager2 billingClient;
    /**
     * Set to true by QueryListener when a query of this type succeeds, and never set back to false
     * after that.
     */
    boolean inAppDone;
    /**
     * Ids added by queryProductDetails and never removed; onPurchase reports only purchases whose
     * sku is in this set or in subsSkus.
     */
    private Set<String> inAppSkus;
    /**
     * Starts true and is cleared only while a query of this type is outstanding or after it
     * failed; QueryListener sets it back to true on success.
     */
    boolean inAppReady;
    boolean subsDone;
    private Set<String> subsSkus;
    boolean subsReady;

    private BillingClientManager() {
        this.inAppSkus = new ArraySet();
        this.subsSkus = new ArraySet();
        this.inAppReady = true;
        this.subsReady = true;
        this.inAppDone = false;
        this.subsDone = false;
    }

    public static BillingClientManager getInstance() {
        // The holder class is initialized on the first call, and JVM class initialization
        // guarantees that a single instance is created even under concurrent calls.
        return BillingClientManager.SingletonHolderHelper.instance;
    }

    /**
     * Returns false instead of throwing when no client exists.
     */
    public boolean isOwned(String productId) {
        return this.billingClient != null && this.billingClient.hasPurchase(productId);
    }

    /**
     * Dereferences billingClient directly, so it throws NullPointerException before initClient or
     * after disposeClient; the same holds for the other pass-through methods below.
     */
    public long getPriceMicros(String productId) {
        return this.billingClient.getPriceAmountMicros(productId);
    }

    public String getCurrencyCode(String productId) {
        return this.billingClient.getPriceCurrency(productId);
    }

    /**
     * Delegates to billingClient.buy and logs the boolean it returns, which is passed back to the
     * caller.
     */
    public boolean consume(String productId) {
        boolean success = this.billingClient.buy(productId);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + success);
        return success;
    }

    public boolean launchPurchaseFlow(String productId, String extra1, String extra2) {
        boolean success = this.billingClient.buyWithExtras(productId, extra1, extra2);
        Log.v(TAG, StringDecoder.decode(new byte[]{},
                "") + success);
        return success;
    }

    public String getProductOriginalPrice(String productId) {
        return this.billingClient.getProductOriginalPrice(productId);
    }

    public String getProductPrice(String productId) {
        return this.billingClient.getProductPrice(productId);
    }

    /**
     * Needs a connected client plus either no pending query (both ready) or both types queried
     * successfully (both done). Example: after only the in-app query fails, inAppReady=false,
     * subsReady=true and both done flags are false, so (false || false) makes the result false.
     */
    public boolean isBillingInitSuccess() {
        boolean isConnected = this.billingClient != null && this.billingClient.isConnected();
        boolean isInAppReady = this.inAppReady && this.subsReady;
        boolean isDone = this.inAppDone && this.subsDone;
        boolean isSuccess = this.billingClient != null && isConnected && (isInAppReady || isDone);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + isSuccess + StringDecoder.decode(new byte[]{}, "") + isConnected + StringDecoder.decode(new byte[]{}, "") + this.inAppReady + StringDecoder.decode(new byte[]{}, "") + this.subsReady + StringDecoder.decode(new byte[]{}, "") + this.inAppDone + StringDecoder.decode(new byte[]{}, "") + this.subsDone);
        return isSuccess;
    }

    /**
     * Dropping the reference makes isOwned and isBillingInitSuccess report false until initClient
     * runs again.
     */
    public void disposeClient(Activity activity) {
        if (this.billingClient != null) {
            this.billingClient.destroy();
            this.billingClient = null;
        }
    }

    public void initClient(Activity activity) {
        this.billingClient = new BillingManager2(activity, this);
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onResponse(int resultCode) {
        // BillingState.listener must already be set by BillingManager.init, otherwise this throws
        // NullPointerException.
        BillingState.listener.onBillingPurchasesResult(resultCode);
    }

    public void onResume(Activity activity) {
    }

    public void queryPurchaseHistory() {
        // Does nothing unless a client exists and getConnectionState returns 0.
        if (this.billingClient != null && this.billingClient.getConnectionState() == 0) {
            this.billingClient.reloadSku(StringDecoder.decode(new byte[]{}, ""));
            this.billingClient.reloadSku(StringDecoder.decode(new byte[]{}, ""));
        }

    }

    private void queryDetails(String skuType, String[] productIds) {
        if (this.billingClient != null) {
            // Copies into an ArrayList because Arrays.asList returns a fixed-size view backed by
            // the caller's array.
            List<String> productIdList = new ArrayList(Arrays.asList(productIds));
            // A skuType equal to the decoded constant clears inAppReady and any other value clears
            // subsReady, so that type counts as pending until QueryListener answers.
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), skuType)) {
                this.inAppReady = false;
            } else {
                this.subsReady = false;
            }

            this.billingClient.querySkuDetails(skuType, productIdList, new QueryListener(this, skuType));
        }

    }

    @Override
    public void onPurchase(Purchase p) {
        Log.v(TAG, StringDecoder.decode(new byte[]{},
                "") + p.getSku());
        BillingLogger.logDebug(TAG, StringDecoder.decode(new byte[]{},
                "") + p.toString());
        if (TextUtils.isEmpty(p.getSku())) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else {
            String transactionData;
            // 判断是否是订阅
            if (this.billingClient.isSubscriptionPurchase(p) && this.subsSkus.contains(p.getSku())) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                Analytics.logCountEvent(StringDecoder.decode(new byte[]{}, ""), 1, true);
                // Stays empty if parsing fails, or if BillingState.activity is null, because the
                // catch also absorbs that NullPointerException; the listener is still called with
                // the empty string.
                transactionData = "";

                try {
                    JSONObject transactionObject = new JSONObject(p.getOriginalJson());
                    transactionObject.put(StringDecoder.decode(new byte[]{}, ""), BillingState.activity.getPackageName());
                    transactionData = transactionObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                BillingState.listener.onBillingSubscribePurchased(transactionData);
            } else if (this.inAppSkus.contains(p.getSku())) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                Analytics.logCountEvent(StringDecoder.decode(new byte[]{}, ""), 1, true);
                BillingState.listener.onBillingIapPurchased(p.getOriginalJson(), p.getSignature());
            }

        }
    }

    /**
     * Ids are added to the sets before each query so that purchases arriving during the query are
     * already routable; null or empty arrays skip that type and leave its ready flag true.
     */
    public void queryProductDetails(String[] inAppIds, String[] subscriptionIds) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (inAppIds != null && inAppIds.length > 0) {
            this.inAppSkus.addAll(Arrays.asList(inAppIds));
            this.queryDetails(StringDecoder.decode(new byte[]{}, ""), inAppIds);
        }

        if (subscriptionIds != null && subscriptionIds.length > 0) {
            this.subsSkus.addAll(Arrays.asList(subscriptionIds));
            this.queryDetails(StringDecoder.decode(new byte[]{}, ""), subscriptionIds);
        }

    }

    @Override
    public void onSkuResult(String productId, int resultCode) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + productId + StringDecoder.decode(new byte[]{}, "") + resultCode);
    }

    private static final class SingletonHolderHelper {
        static final BillingClientManager instance = new BillingClientManager();
    }
}
