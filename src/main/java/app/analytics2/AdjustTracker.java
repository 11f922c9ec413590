package app.analytics2;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import analytics.Analytics;
import app.tracking.AppContext;
import app.tracking.PreferenceStore;
import text.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Wrapper around Adjust SDK for tracking
 */
public class AdjustTracker {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    static OnAttributionChangedListener onAttributionChangedListener = null;

    /**
     * Tracks event based on internal event key
     *
     * @param token to be tracked
     * @return true if no problem
     */
    public static boolean trackEvent(String token) {
        return trackMappedEvent(token, -1, null, null);
    }

    /**
     * Tracks event based on internal event key, logging unknown keys at info level
     *
     * @param token to be tracked
     * @return true if no problem
     */
    public static boolean trackEventInfo(String token) {
        return trackMappedEventInfo(token, -1, null, null);
    }

    /**
     * Helper to track adjust event
     *
     * @param eventkey   the internal key for mapping
     * @param eventToken the Adjust event token
     * @param amount     the amount
     * @param currency   the currency
     * @param orderId    the orderId for tracking as transaction OR just tracking
     * @return true if tracks
     */
    private static boolean trackAdjustEvent(String eventkey, String eventToken,
                                            double amount, String currency, String orderId) {
        AdjustEvent event = new AdjustEvent(eventToken);
        if (((amount >= 0) && currency != null) && !TextUtils.isEmpty(currency)) {
            event.setRevenue(amount, currency);
        }
        if (!TextUtils.isEmpty(orderId)) {
            event.setOrderId(orderId);
        }
        Adjust.trackEvent(event);
        if (PreferenceStore.isDebug(AppContext.getContext())) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventkey + StringDecoder.decode(new byte[]{}, "") + eventToken + StringDecoder.decode(new byte[]{}, "")
                    + amount + StringDecoder.decode(new byte[]{}, "") + currency + StringDecoder.decode(new byte[]{}, "") + orderId);
        }
        return true;
    }

    /**
     * Tracks event based on internal eventKey value
     *
     * @param eventKey internal key to map to an Adjust event
     * @return true if no problem with data
     */
    public static boolean trackMappedEvent(String eventKey, double amount, String currency, String orderId) {
        boolean sent = false;
        if (AppContext.getAttributes().containsKey(eventKey)) {
            String evToken = AppContext.getAttributes().get(eventKey);
            sent = trackAdjustEvent(eventKey, evToken, amount, currency, orderId);
        } else {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + eventKey);
        }
        return sent;
    }

    /**
     * Should be done on application start
     *
     * @param app The initialized app
     * @param token      The Adjust token
     */
    public static void init(final Application app, final String token) {
        final long appStart = System.currentTimeMillis();
        AppContext.init(app);
        Analytics.init(app);
        if (token != null) {
            final boolean isDebug = PreferenceStore.isDebug(app);
            final String mode = isDebug ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "");
            final AdjustConfig config = new AdjustConfig(app, token, mode);
            if (isDebug) {
                config.setLogLevel(LogLevel.VERBOSE);
            }
            config.setOnAttributionChangedListener(new AttributionListener(appStart));
            Adjust.onCreate(config);
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        final String storedNetwork = getStoredNetwork();
        if (!TextUtils.isEmpty(storedNetwork)) {
            Analytics.setProperty(StringDecoder.decode(new byte[]{}, ""), storedNetwork, true);
        } else {
            try {
                final AdjustAttribution attribution = Adjust.getAttribution();
                String adjustNetwork = "";
                if (attribution != null) {
                    adjustNetwork = attribution.network;
                }
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + adjustNetwork);
                if (!TextUtils.isEmpty(adjustNetwork) && !TextUtils.equals(adjustNetwork.toLowerCase(), StringDecoder.decode(new byte[]{}, ""))) {
                    Analytics.setProperty(StringDecoder.decode(new byte[]{}, ""), adjustNetwork, true);
                }
            } catch (final Exception ignored) {
                ignored.printStackTrace();
            }
        }

        /**
         * Tracking attribution for more in-depth inspection
         */
        try {
            final AdjustAttribution attribution = Adjust.getAttribution();
            final long firstStart = PreferenceStore.getLong(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), 0L);
            if (attribution != null && !TextUtils.isEmpty(attribution.network) && firstStart > 0) {
                final JSONObject params = new JSONObject();
                PreferenceStore.putJsonObject(params, StringDecoder.decode(new byte[]{}, ""), attribution.trackerToken);
                PreferenceStore.putJsonObject(params, StringDecoder.decode(new byte[]{}, ""), attribution.trackerName);
                PreferenceStore.putJsonObject(params, StringDecoder.decode(new byte[]{}, ""), attribution.network);
                PreferenceStore.putJsonObject(params, StringDecoder.decode(new byte[]{}, ""), attribution.campaign);
                PreferenceStore.putJsonObject(params, StringDecoder.decode(new byte[]{}, ""), attribution.adgroup);
                PreferenceStore.putJsonObject(params, StringDecoder.decode(new byte[]{}, ""), attribution.creative);
                PreferenceStore.putJsonObject(params, StringDecoder.decode(new byte[]{}, ""), attribution.clickLabel);
                PreferenceStore.putJsonObject(params, StringDecoder.decode(new byte[]{}, ""), attribution.adid);
                PreferenceStore.putJsonObject(params, StringDecoder.decode(new byte[]{}, ""), attribution.costType);
                PreferenceStore.putJsonObject(params, StringDecoder.decode(new byte[]{}, ""), attribution.costAmount);
                PreferenceStore.putJsonObject(params, StringDecoder.decode(new byte[]{}, ""), attribution.costCurrency);
                PreferenceStore.putJsonObject(params, StringDecoder.decode(new byte[]{}, ""), attribution.fbInstallReferrer);

                final JSONObject wrapper = new JSONObject();
                PreferenceStore.putJsonLong(wrapper, StringDecoder.decode(new byte[]{}, ""), firstStart);
                PreferenceStore.putJsonObject(wrapper, StringDecoder.decode(new byte[]{}, ""), params);
                Analytics.logNormal(StringDecoder.decode(new byte[]{}, ""), wrapper, true);
            }
        } catch (final Exception wholeTrackingFail) {
            wholeTrackingFail.printStackTrace();
        }
        final ParamMap infoMap = new ParamMap();
        Analytics.registerParams(StringDecoder.decode(new byte[]{}, ""), infoMap);
        final SdkInfoParamMap sdkParamsMap = new SdkInfoParamMap();
        Analytics.registerParams(StringDecoder.decode(new byte[]{}, ""), sdkParamsMap);
    }

    /**
     * Allows a way to set globally tracked parameters with Adjust
     *
     * @param globalMap of the parameters. can be null to clear ALL params
     */
    public static void setGlobalParameters(final Map<String, String> globalMap) {
        AppContext.setAttributes(globalMap == null ? new HashMap<String, String>() : globalMap);
    }

    /**
     * Get stored attribution
     *
     * @return the attribution key stored or an empty string
     */
    public static String getStoredAttribution() {
        return PreferenceStore.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Get stored NETWORK value
     *
     * @return the network value stored or an empty string
     */
    public static String getStoredNetwork() {
        return PreferenceStore.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * To be called OnPause for tracking purposes
     */
    public static void onPause() {
        Adjust.onPause();
    }

    /**
     * To be called OnResume for tracking purposes
     */
    public static void onResume() {
        Adjust.onResume();
    }

    /**
     * Allows for connecting from outside and listening to the Adjust attribution callback
     *
     * @param attribListener listener object to receive response, else null
     */
    public static void setOnAttributionChangedListener(final OnAttributionChangedListener attribListener) {
        onAttributionChangedListener = attribListener;
    }

    /**
     * Tracks event based on internal eventKey value
     *
     * @param eventKey internal key to map to an Adjust event
     * @return true if no problem with data
     */
    public static boolean trackMappedEvent(String eventKey, double amount, String currency) {
        return trackMappedEvent(eventKey, amount, currency, null);
    }

    /**
     * Tracks event based on internal key, logging unknown keys at info level
     *
     * @param token to be mapped and tracked
     * @return true if no problem with data
     */
    public static boolean trackMappedEventInfo(final String token, final double amount, final String currency, final String orderId) {
        boolean sent = false;
        if (AppContext.getAttributes().containsKey(token)) {
            final String evToken = AppContext.getAttributes().get(token);
            sent = trackAdjustEvent(token, evToken, amount, currency, orderId);
        } else {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, "") + token);
        }
        return sent;
    }

    /**
     * Tracks event based on internal key, logging unknown keys at info level
     *
     * @param token to be mapped and tracked
     * @return true if no problem with data
     */
    public static boolean trackMappedEventInfo(String token, double amount, String currency) {
        return trackMappedEventInfo(token, amount, currency, null);
    }

}
