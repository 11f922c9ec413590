package app.analytics2;

import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import analytics.Analytics;
import util.AppContext;
import util.PreferenceStore;

import org.json.JSONObject;

import text.StringDecoder;

final class AttributionListener implements OnAttributionChangedListener {

    final long initTime;

    AttributionListener(long initTime) {
        this.initTime = initTime;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + attribution.network);
        try {
            if (!TextUtils.isEmpty(attribution.network)) {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + attribution.network);
                PreferenceStore.putString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), attribution.network);
                String networkLower = attribution.network.toLowerCase();
                if (!TextUtils.isEmpty(networkLower) && !TextUtils.equals(networkLower, StringDecoder.decode(new byte[]{}, "")) && TextUtils.isEmpty(PreferenceStore.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), ""))) {
                    PreferenceStore.putString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), attribution.network);
                    Analytics.logStatusEvent(StringDecoder.decode(new byte[]{}, ""), attribution.network, true);
                }
            }
            if (AdjustTracker.onAttributionChangedListener != null) {
                AdjustTracker.onAttributionChangedListener.onAttributionChanged(attribution);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject attributionObject = new JSONObject();
            PreferenceStore.putJson(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.trackerToken);
            PreferenceStore.putJson(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.trackerName);
            PreferenceStore.putJson(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.network);
            PreferenceStore.putJson(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.campaign);
            PreferenceStore.putJson(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.adgroup);
            PreferenceStore.putJson(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.creative);
            PreferenceStore.putJson(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.clickLabel);
            PreferenceStore.putJson(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.adid);
            PreferenceStore.putJson(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.costType);
            PreferenceStore.putJson(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.costAmount);
            PreferenceStore.putJson(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.costCurrency);
            PreferenceStore.putJson(attributionObject, StringDecoder.decode(new byte[]{}, ""), attribution.fbInstallReferrer);
            // Time from SDK initialisation until the attribution arrived
            long elapsedTime = System.currentTimeMillis() - initTime;
            if (elapsedTime > 0L) {
                PreferenceStore.putLong(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), elapsedTime);
            }
            JSONObject eventObject = new JSONObject();
            PreferenceStore.putJsonLong(eventObject, StringDecoder.decode(new byte[]{}, ""), elapsedTime);
            PreferenceStore.putJson(eventObject, StringDecoder.decode(new byte[]{}, ""), attributionObject);
            Analytics.logNormal(StringDecoder.decode(new byte[]{}, ""), eventObject, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
