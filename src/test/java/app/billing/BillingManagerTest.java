package app.billing;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// In-app billing through BillingManager, with the Play Billing stand-in (unpaid).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagerTest {
    private final Results results = new Results();

    @Before
    public void setUp() {
        System.setProperty("billing.stub.skus", "[{\"productId\":\"gems_100\",\"type\":\"inapp\",\"price\":\"$0.99\","
                + "\"price_amount_micros\":990000,\"price_currency_code\":\"USD\",\"original_price\":\"$1.99\"}]");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager.init(activity, results);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        System.clearProperty("billing.stub.skus");
    }

    @Test
    public void productDetailsGivePricesAndTheUnpaidPurchaseFlowReportsItsCode() {
        BillingManager.queryProductDetails(new String[]{"gems_100"}, null);
        ShadowLooper.idleMainLooper();

        assertTrue(results.detailsFinished);
        assertTrue(BillingManager.isBillingInitSuccess());
        assertEquals(990000L, BillingManager.getPriceMicros("gems_100"));
        assertEquals("USD", BillingManager.getCurrencyCode("gems_100"));
        assertEquals("$0.99", BillingManager.getProductPrice("gems_100"));
        assertEquals("$1.99", BillingManager.getProductOriginalPrice("gems_100"));

        results.codes.clear();
        BillingManager.launchBillingFlow("gems_100");
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE), results.codes);
        assertTrue(results.iapPurchases.isEmpty());
        assertFalse(BillingManager.isPurchased("gems_100"));
    }

    @Test
    public void aCompletedPurchaseIsConsumedAndReportedOnlyForItsProduct() throws Exception {
        BillingManager.queryProductDetails(new String[]{"gems_100"}, null);
        BillingManager.queryPurchaseHistory();
        ShadowLooper.idleMainLooper();
        assertFalse(BillingManager.isPurchased("gems_100"));

        String json = "{\"orderId\":\"GPA.1\",\"productId\":\"gems_100\",\"purchaseState\":0,\"purchaseToken\":\"tok\"}";
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        Field client = BillingClientManager.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        ((BillingManager2) client.get(BillingClientManager.getInstance())).onPurchasesUpdated(ok,
                Collections.singletonList(new Purchase(json, "sig")));
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList(json + " sig"), results.iapPurchases);
        assertTrue(BillingManager.isPurchased("gems_100"));
        assertFalse(BillingManager.isPurchased("gems_500"));
    }

    static final class Results implements BillingListener {
        final List<Integer> codes = new ArrayList<>();
        final List<String> iapPurchases = new ArrayList<>();
        boolean detailsFinished;

        @Override
        public void onBillingIapPurchased(String data, String signature) {
            iapPurchases.add(data + " " + signature);
        }

        @Override
        public void onBillingPurchasesResult(int responseCode) {
            codes.add(responseCode);
        }

        @Override
        public void onBillingQueryItemDetailsFinished() {
            detailsFinished = true;
        }

        @Override
        public void onBillingSubscribePurchased(String data) {
        }
    }
}
