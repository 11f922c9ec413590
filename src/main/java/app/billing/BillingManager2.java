/*
 * Wraps a Play Billing client for one activity. It starts connecting in the constructor, runs
 * later work through runWhenReady, and caches SkuDetails by SKU in a map. Purchase lists reach
 * onPurchasesUpdated either from the billing client or from handleQueryResult, which replays query
 * results. Each completed purchase goes to handlePurchase, which stores it and then either
 * acknowledges it (subscriptions) or consumes it (everything else) asynchronously. Helper task and
 * listener classes receive this manager and work on its package-private fields. Every reader of
 * the skuDetails map locks on the map itself.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import app.analytics2.AdjustTracker;
import app.analytics2.SdkBridge;
import text.StringDecoder;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingManager2 implements PurchasesUpdatedListener {
    /**
     * Sentinel held by connectionState until a connection result arrives; it never equals
     * BillingResponseCode.OK, so isConnected stays false until then.
     */
    public static final int INVALID_CODE = -1;
    private static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    private static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, "");

    /**
     * Cache of product details keyed by SKU. Every access in this class synchronizes on this map,
     * and buyWithExtras refuses any SKU that has no entry here.
     */
    final Map<String, SkuDetails> skuDetails = new HashMap<>();
    /**
     * Completed purchases stored by handlePurchase. handleQueryResult clears it before replaying a
     * fresh list, so after a query it holds only that query's completed purchases.
     */
    final Set<Purchase> purchases = new HashSet<>();
    final BillingListener2 listener;
    BillingClient billingClient;
    /**
     * Read by runWhenReady: when true, work runs immediately on the calling thread; when false, a
     * connection attempt is started with that work as its callback.
     */
    boolean ready;
    /**
     * Skus we are in progress to evaluate.
     */
    private Set<String> pendingSkus;
    /**
     * State of the billing connection.
     */
    int connectionState = INVALID_CODE;
    private final Activity mActivity;
    /**
     * Filled by querySkuDetails according to the queried type. subscriptionSkus also serves as the
     * fallback for the subscription checks when no details are cached for a SKU.
     */
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subscriptionSkus = new ArraySet<>();

    public BillingManager2(final Activity activity, BillingListener2 billingListener) {
        BillingLogger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        mActivity = activity;
        listener = billingListener;
        // enablePendingPurchases is required by the builder, and setListener(this) routes every
        // purchase update to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(this).build();
        BillingLogger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        // The first connection attempt is made at once, with a ReconnectTask as its completion
        // callback.
        startConnection(new ReconnectTask(this));
    }

    private static final String EMPTY_STRING = "";

    /**
     * When the client is not ready, each call starts its own connection attempt carrying the
     * runnable. Several calls made before readiness therefore start several attempts.
     */
    private void runWhenReady(Runnable runnable) {
        if (ready) {
            runnable.run();
        } else {
            startConnection(runnable);
        }
    }

    boolean isConnected() {
        return connectionState == BillingClient.BillingResponseCode.OK;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void connect() {
        runWhenReady(new ConnectTask(this));
    }

    public boolean isSubscriptionSupported() {
        BillingResult flowResult2 = billingClient.isFeatureSupported(StringDecoder.decode(new byte[]{}, ""));
        // Response code 0 is BillingResponseCode.OK, so only unsupported or failed checks are
        // logged.
        if (flowResult2.getResponseCode() != 0) {
            BillingLogger.d(TAG, StringDecoder.decode(new byte[]{}, "") + flowResult2.getResponseCode());
        }
        return flowResult2.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    public void requestPurchase(String sku, String reason) {
        // Deduplicates requests by SKU. For example, calling with "a" twice logs and returns on
        // the second call, so only one ConsumePurchaseTask is ever queued for "a".
        if (pendingSkus == null) {
            pendingSkus = new HashSet<>();
        } else if (pendingSkus.contains(sku)) {
            BillingLogger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        pendingSkus.add(sku);

        ConsumeListener onConsumed = new ConsumeListener(this);
        Runnable consumeForSku = new ConsumePurchaseTask(this, sku, onConsumed);

        runWhenReady(consumeForSku);
    }

    /**
     * Check if this SKU is a subscription.
     */
    public boolean isSubscription(String sku) {
        // Cached details decide the answer by comparing their type string. Without details, the
        // SKU counts as a subscription if it was registered through querySkuDetails or matches the
        // decoded prefix, which lets the check work before details load.
        synchronized (skuDetails) {
            if (skuDetails.containsKey(sku)) {
                return TextUtils.equals(skuDetails.get(sku).getType(), StringDecoder.decode(new byte[]{}, ""));
            }

            // Fall back to the registered subscription SKUs or the SKU prefix
            return subscriptionSkus.contains(sku) ||
                    sku.startsWith(StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Check if a completed purchase of this SKU was received.
     */
    public boolean hasPurchase(String sku) {
        for (Purchase purchase : purchases) {
            if (TextUtils.equals(purchase.getSku(), sku)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 when no details are cached. Prices are in micros, so 1990000 means 1.99 in the
     * SKU's currency.
     */
    public long getPriceAmountMicros(String productId) {
        synchronized (skuDetails) {
            if (skuDetails.containsKey(productId)) {
                SkuDetails details = skuDetails.get(productId);
                if (details != null) {
                    return details.getPriceAmountMicros();
                }
            }
        }

        return 0;
    }

    public String getPriceCurrency(String productId) {
        synchronized (skuDetails) {
            if (skuDetails.containsKey(productId)) {
                SkuDetails details = skuDetails.get(productId);
                if (details != null) {
                    return details.getPriceCurrencyCode();
                }
            }
        }

        return EMPTY_STRING;
    }


    /**
     * Passing empty account and profile ids makes launchBillingFlowWithIds build flow params
     * without them.
     */
    public boolean buy(final String productId) {
        return buyWithExtras(productId, "", "");
    }


    public SkuDetails getSkuDetails(String sku) {
        synchronized (skuDetails) {
            if (skuDetails.containsKey(sku)) {
                return skuDetails.get(sku);
            }

            return null;
        }
    }

    /**
     * Reloads product.
     */
    public void reloadSku(final String sku) {
        runWhenReady(new ReloadSkuTask(this, sku));
    }

    /**
     * Clean up billing.
     */
    public void destroy() {
        BillingLogger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        // The client is ended and dropped only while it reports ready. handleQueryResult checks
        // for a null client for this reason.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }


    public boolean buyWithExtras(final String productId, final String publisherId, final String profileId) {
        synchronized (skuDetails) {
            // With no cached details the purchase fails fast without contacting billing. The map
            // lock stays held while the billing flow is launched.
            if (!skuDetails.containsKey(productId)) {
                return false;
            }

            return launchBillingFlowWithIds(skuDetails.get(productId), publisherId, profileId);
        }
    }

    public Context getContext() {
        return mActivity;
    }


    public String getProductOriginalPrice(String productId) {
        synchronized (skuDetails) {
            if (skuDetails.containsKey(productId)) {
                SkuDetails details = skuDetails.get(productId);
                if (details != null) {
                    return details.getOriginalPrice();
                }
            }

            return EMPTY_STRING;
        }
    }


    public String getProductPrice(String productId) {
        synchronized (skuDetails) {
            if (skuDetails.containsKey(productId)) {
                SkuDetails details = skuDetails.get(productId);
                if (details != null) {
                    return details.getPrice();
                }
            }

            return EMPTY_STRING;
        }
    }

    /*
    Completed subscriptions are acknowledged; every other completed purchase is consumed.
     */
    void handlePurchase(Purchase purchase) {
        PurchaseTracking.Record record = new PurchaseTracking.Record();
        record.source = AppGlobals.source;
        record.sku = purchase.getSku();

        BillingLogger.d(TAG, String.format(StringDecoder.decode(new byte[]{}, ""),
                purchase.getSku(), purchase.getPurchaseState(), purchase.getOriginalJson()));

        // Pending or unspecified purchases return here before being stored, so hasPurchase stays
        // false for them.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            // Only completed purchases are handled
            return;
        }
        purchases.add(purchase);

        // Subscriptions must be acknowledged. Other purchases are consumed, which under Play
        // Billing lets the same product be bought again. Both calls complete in their listeners,
        // which receive this manager and the purchase.
        if (isSubscriptionPurchase(purchase)) {
            final AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.acknowledgePurchase(params, new AcknowledgePurchaseListener(this, purchase));
        } else {
            final ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            PurchaseConsumeListener consumeResponseListener = new PurchaseConsumeListener(this, purchase);
            billingClient.consumeAsync(consumeParams, consumeResponseListener);
        }

        String extra = StringDecoder.decode(new byte[]{}, "") + purchase + StringDecoder.decode(new byte[]{}, "") + purchase.getSignature() + purchase.getPurchaseToken();
        BillingLogger.d(TAG, extra);
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();

        // The listener hears every response code, including cancellations and errors, before any
        // purchase is processed.
        listener.onResponse(responseCode);

        // An OK result with a null list matches neither branch above it and is logged as an error
        // by the final else.
        if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            BillingLogger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
            // On user cancellation a short toast is shown on the owning activity.
            Toast.makeText(mActivity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        } else {
            BillingLogger.d(TAG, StringDecoder.decode(new byte[]{}, "") + responseCode + billingResult.getDebugMessage());
        }
    }


    public boolean launchBillingFlow(SkuDetails skuDetails) {
        return launchBillingFlowWithIds(skuDetails, "", "");
    }

    public boolean launchBillingFlowWithIds(SkuDetails skuDetails, String publisherId, String profileId) {
        // Requires connectionState to equal OK; the ready flag is not consulted here.
        if (!isConnected()) {
            return false;
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + publisherId +
                StringDecoder.decode(new byte[]{}, "") + profileId);
        BillingFlowParams flowParams;
        // Both ids must be non-empty to be attached. For example, publisherId "p" with an empty
        // profileId builds params with neither id.
        if (TextUtils.isEmpty(publisherId) || TextUtils.isEmpty(profileId)) {
            flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
        } else {
            flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .setObfuscatedAccountId(publisherId)
                    .setObfuscatedProfileId(profileId)
                    .build();
        }


        BillingResult responseCode = billingClient.launchBillingFlow(mActivity, flowParams);
        // 0 is BillingResponseCode.OK; this reports only whether the flow launched, not the
        // purchase outcome, which arrives later through onPurchasesUpdated.
        return responseCode.getResponseCode() == 0;
    }

    public void startConnection(Runnable onConnected) {
        // StartConnectionListener is given this manager and the callback to run once the
        // connection is set up.
        billingClient.startConnection(new StartConnectionListener(this, onConnected));
    }

    public boolean isSubscriptionPurchase(Purchase purchase) {
        synchronized (skuDetails) {
            if (skuDetails.containsKey(purchase.getSku())) {
                return TextUtils.equals(skuDetails.get(purchase.getSku()).getType(), StringDecoder.decode(new byte[]{}, ""));
            }

            // Check subscriptions manually
            return subscriptionSkus.contains(purchase.getSku()) ||
                    purchase.getSku().startsWith(StringDecoder.decode(new byte[]{}, ""));
        }
    }


    public void querySkuDetails(final String skuType, List<String> skuList, final SkuDetailsResponseListener skuDetailsListener) {
        // A skuType equal to the decoded constant is recorded as in-app; any other type goes to
        // subscriptionSkus. Recording happens before the query runs, so the subscription fallback
        // works even if the query fails.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), skuType)) {
            inAppSkus.addAll(skuList);
        } else {
            subscriptionSkus.addAll(skuList);
        }

        runWhenReady(new QuerySkuDetailsTask(this, skuList, skuType, skuDetailsListener));
    }

    void handleQueryResult(Purchase.PurchasesResult purchasesResult) {
        // The purchase set is cleared, then the list is replayed through onPurchasesUpdated with a
        // synthetic OK result. The listener therefore receives OK, and every returned purchase
        // passes through handlePurchase again.
        if (billingClient != null && purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            BillingLogger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
            purchases.clear();

            BillingResult r = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
            onPurchasesUpdated(r, purchasesResult.getPurchasesList());
        } else {
            BillingLogger.d(TAG, StringDecoder.decode(new byte[]{}, "") +
                    purchasesResult.getResponseCode() + StringDecoder.decode(new byte[]{}, ""));
        }
    }

    final void trackPurchase(Purchase purchase, String type) {
        // Tracking is skipped when the purchase is null or its SKU has no cached details, since
        // price and currency come from those details.
        if (purchase == null) {
            return;
        }

        SkuDetails skuDetails = getSkuDetails(purchase.getSku());
        if (skuDetails == null) {
            return;
        }
        String trackingName = StringDecoder.decode(new byte[]{}, "");
        // A type matching the decoded constant switches the event name from its default.
        if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, ""))) {
            trackingName = StringDecoder.decode(new byte[]{}, "");
        }
        // Track
        double price = (double) skuDetails.getPriceAmountMicros() / 1E06;
        String currency = skuDetails.getPriceCurrencyCode();

        String orderId = purchase.getOrderId();
        // Each tracker call has its own try block, so a failure in one does not stop the other.
        try {
            AdjustTracker.trackMappedEvent(trackingName, price, currency, orderId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            SdkBridge.onEvent(AppGlobals.context.getApplicationContext(), trackingName,
                    skuDetails.getPrice()  + StringDecoder.decode(new byte[]{}, "") + currency + StringDecoder.decode(new byte[]{}, "") + skuDetails.getPriceAmountMicros());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Callback interface for the manager's owner; in this class only onResponse is invoked, from
     * onPurchasesUpdated.
     */
    public interface BillingListener2 {
        void onPurchase(Purchase purchase);
        void onConnected();

        void onResponse(int responseCode);

        void onSkuResult(final String sku, int responseCode);
    }

    public interface ResponseCallback {
        void onCode(int responseCode);
    }
}
