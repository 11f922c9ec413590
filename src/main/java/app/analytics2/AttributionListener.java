/*
 * Handles Adjust attribution callbacks. It stores the attribution network in preferences, sends a
 * status event the first time a qualifying network is seen, and passes the callback on to the
 * listener held in AdjustTracker. It then logs one event that carries every attribution field and
 * the time elapsed since initTime. The two try blocks are independent, so a failure while storing
 * or forwarding still lets the event be logged.
 */
package app.analytics2;

import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import analytics.Analytics;
import app.tracking.AppContext;
import app.tracking.PreferenceStore;

import org.json.JSONObject;

import text.StringDecoder;

final class AttributionListener implements OnAttributionChangedListener {

    /**
     * Millisecond timestamp supplied by the creator; it is subtracted from
     * System.currentTimeMillis() when attribution arrives.
     */
    final long initTime;

    AttributionListener(long initTime) {
        this.initTime = initTime;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        // String concatenation turns a null network into the text "null" in this log line rather
        // than throwing.
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + attribution.network);
        try {
            // A null or empty network skips the storing and the status event, but forwarding below
            // still runs.
            if (!TextUtils.isEmpty(attribution.network)) {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + attribution.network);
                PreferenceStore.setString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), attribution.network);
                String networkLower = attribution.network.toLowerCase();
                if (!TextUtils.isEmpty(networkLower) && !TextUtils.equals(networkLower, StringDecoder.decode(new byte[]{}, "")) && TextUtils.isEmpty(PreferenceStore.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), ""))) {
                    PreferenceStore.setString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), attribution.network);
                    Analytics.logStatusEvent(StringDecoder.decode(new byte[]{}, ""), attribution.network, true);
                }
            }
            // This sits in the same try as the preference writes, so an exception above skips
            // forwarding.
            if (AdjustTracker.onAttributionChangedListener != null) {
                AdjustTracker.onAttributionChangedListener.onAttributionChanged(attribution);
            }
        } catch (Exception e) {
            // Exceptions are swallowed here so the event-building block below always gets its
            // turn.
            e.printStackTrace();
        }
        try {
            JSONObject attributionObject = new JSONObject();
            PreferenceStore.putJsonObject(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.trackerToken);
            PreferenceStore.putJsonObject(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.trackerName);
            PreferenceStore.putJsonObject(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.network);
            PreferenceStore.putJsonObject(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.campaign);
            PreferenceStore.putJsonObject(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.adgroup);
            PreferenceStore.putJsonObject(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.creative);
            PreferenceStore.putJsonObject(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.clickLabel);
            PreferenceStore.putJsonObject(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.adid);
            PreferenceStore.putJsonObject(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.costType);
            PreferenceStore.putJsonObject(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.costAmount);
            PreferenceStore.putJsonObject(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.costCurrency);
            PreferenceStore.putJsonObject(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.fbInstallReferrer);
            // Time from SDK initialisation until the attribution arrived
            long elapsedTime = System.currentTimeMillis() - initTime;
            // With initTime 1000 and a callback at 4500, 3500 is stored; a zero or negative
            // difference is not stored but still goes into the event.
            if (elapsedTime > 0L) {
                PreferenceStore.setLong(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), elapsedTime);
            }
            JSONObject eventObject = new JSONObject();
            PreferenceStore.putJsonLong(eventObject, StringDecoder.decode(new byte[]{}, ""), elapsedTime);
            PreferenceStore.putJsonObject(eventObject, StringDecoder.decode(new byte[]{}, ""), attributionObject);
            Analytics.logNormal(StringDecoder.decode(new byte[]{}, ""), eventObject, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
