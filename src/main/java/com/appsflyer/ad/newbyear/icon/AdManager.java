/*
 * Keeps one IconController per ad id in a process-wide singleton, creates or updates each one from
 * a JSON payload, and routes show, pause, resume and destroy calls to the controller for that id.
 * loadFromJson must run for an id before showAd can do anything, because showAd needs both a
 * controller and its frequency cap. Controllers report back through the notify methods. Shown and
 * impression events are logged to Analytics, and every event that reaches the single AdListener2
 * carries a small JSON summary built by toJson. The holder map is a plain HashMap with no locking.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AppEnvironment;
import analytics.Analytics;
import callback.AdListener2;
import text.StringDecoder;

public class AdManager {

    /**
     * Created eagerly when the class initialises, so getInstance never returns null.
     */
    private static final AdManager instance = new AdManager();
    /**
     * Keyed by the id string from each JSON entry. Entries are only ever added, never removed;
     * destroyAd removes a controller's views but leaves its map entry.
     */
    private Map<String, IconController> adHolders = new HashMap<>();
    /**
     * Only one listener is held, and each setListener call replaces it. With no listener, shown
     * and impression events are still logged, while ready and click events are dropped.
     */
    private AdListener2 listener;

    private AdManager() {}

    /**
     * Returns null for an id that was never loaded. Every caller treats null as "not loaded" and
     * returns without doing anything.
     */
    private IconController getHolder(String adId) {
        return adHolders.containsKey(adId) ? adHolders.get(adId) : null;
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Passes all ten values, in the same order, straight to Analytics.logAd.
     */
    private void logAd(String channel, String eventType, String campaign, String adSource, String region,
                      double ecpm, String pageId, String adId, String adType, String promoteName) {
        Analytics.logAd(channel, eventType, campaign, adSource, region, ecpm, pageId, adId, adType, promoteName);
    }

    /**
     * Walks root object, then data object, then array, and creates or reuses one controller per
     * entry that has an id. If the data object or the array is missing, nothing changes. Malformed
     * JSON is caught and printed, and any entries already applied stay in place.
     */
    public void loadFromJson(String json) {
        // The raw payload is logged only when AppEnvironment reports a debug context.
        if (AppEnvironment.isDebug(AppEnvironment.getContext())){
            Log.v(StringDecoder.e(new byte[]{}, ""), json);
        }

        try {
            JSONObject root = new JSONObject(json);
            JSONObject dataObj = root.optJSONObject(StringDecoder.e(new byte[]{}, ""));
            if (dataObj != null) {
                JSONArray adTypes = dataObj.optJSONArray(StringDecoder.e(new byte[]{}, ""));
                if (adTypes != null) {
                    for (int i = 0; i < adTypes.length(); i++) {
                        JSONObject ad = adTypes.optJSONObject(i);
                        if (ad != null) {
                            String id = ad.optString(StringDecoder.e(new byte[]{}, ""));

                            // Entries with a missing or empty id are skipped. If an id appears
                            // twice, both entries update the same controller, so the later one
                            // wins.
                            if (TextUtils.isEmpty(id)) continue;
                            IconController controller = getHolder(id);
                            if (controller == null) {
                                controller = new IconController();
                                adHolders.put(id, controller);
                            }
                            String title = ad.optString(StringDecoder.e(new byte[]{}, ""), "");
                            String subTitle = ad.optString(StringDecoder.e(new byte[]{}, ""), "");
                            String type = ad.optString(StringDecoder.e(new byte[]{}, ""));
                            // When the key is absent, actionType falls back to a fixed constant
                            // rather than the empty string.
                            String actionType = ad.optString(StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, ""));

                            String url = ad.optString(StringDecoder.e(new byte[]{}, ""), "");
                            // For one particular actionType, and only if the url is not empty,
                            // every occurrence of a fixed substring in the url is replaced with
                            // Analytics.getStoredValue().
                            if (TextUtils.equals(actionType, StringDecoder.e(new byte[]{}, "")) && !TextUtils.isEmpty(url)) {
                                url = url.replace(StringDecoder.e(new byte[]{}, ""), Analytics.getStoredValue());
                            }

                            String ext = ad.optString(StringDecoder.e(new byte[]{}, ""), "");
                            // Missing numeric keys become -1, and that -1 then flows into
                            // setMaxCount and setWindowSeconds below.
                            long startTime = ad.optLong(StringDecoder.e(new byte[]{}, ""), -1);
                            long durationSecond = ad.optLong(StringDecoder.e(new byte[]{}, ""), -1);
                            int index = ad.optInt(StringDecoder.e(new byte[]{}, ""), -1);
                            // Map to AdItem
                            if (controller.adData == null) controller.adData = new AdItem();
                            // The AdItem is created once per controller and then overwritten field
                            // by field, so any holder of that object sees the new values.
                            controller.adData.id = id;
                            controller.adData.title = title;
                            controller.adData.subtitle = subTitle;
                            controller.adData.type = type;
                            controller.adData.actionType = actionType;
                            controller.adData.url = url;
                            controller.adData.extraInfo = ext;
                            controller.adData.startTime = startTime;
                            controller.adData.duration = durationSecond;
                            controller.adData.index = index;

                            // The frequency cap is built once per id with the app context. Later
                            // loads reuse it and only change its limits.
                            if (controller.frequencyCap == null) controller.frequencyCap = new FrequencyCap(AppEnvironment.getContext(), id);
                            // The show count is reset only when AppEnvironment.isReady() is true;
                            // otherwise the existing count carries over.
                            if (AppEnvironment.isReady()) {
                                controller.frequencyCap.resetCount();
                            }
                            // index doubles as the maximum show count. duration, in seconds, is
                            // narrowed from long to int, so for example 4294967297 becomes 1.
                            controller.frequencyCap.setMaxCount(controller.adData.index);
                            controller.frequencyCap.setWindowSeconds((int) controller.adData.duration);
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the ad only if its id was loaded, it has a frequency cap, and canShow() allows it;
     * otherwise the call does nothing.
     */
    public void showAd(Activity activity, String adId, int x, int y, int w, int h) {
        IconController controller = getHolder(adId);
        if (controller != null && controller.frequencyCap != null) {
            if (controller.frequencyCap.canShow()) {
                controller.show(activity, x, y, w, h);
            }
        }
    }

    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }

    /**
     * Unlike shown and impression, ready is not logged to Analytics. It is only forwarded to the
     * listener.
     */
    public void notifyReady(IconController controller) {
        if (listener != null && controller != null && controller.adData != null) {
            listener.onReady(toJson(controller.adData, StringDecoder.e(new byte[]{}, "")));
        }
    }

    /**
     * The Analytics log happens even when no listener is set. The listener callback, if any,
     * follows the log.
     */
    public void notifyImpression(IconController controller) {
        if (controller != null && controller.adData != null) {
            logAd(StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, ""), controller.adData.id, StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, ""), 0.0, "", "", StringDecoder.e(new byte[]{}, ""), controller.adData.id);
            if (listener != null) {
                listener.onImpression(toJson(controller.adData, StringDecoder.e(new byte[]{}, "")));
            }
        }
    }

    /**
     * Pause, resume and destroy look up the id and do nothing for an unknown one.
     */
    public void pauseAd(String adId) {
        IconController controller = getHolder(adId);
        if (controller != null) controller.hideDialog();
    }

    public void resumeAd(String adId) {
        IconController controller = getHolder(adId);
        if (controller != null) controller.showDialog();
    }

    public void destroyAd(String adId) {
        IconController controller = getHolder(adId);
        if (controller != null) {
            controller.removeViews();
        }
    }

    /**
     * Forwards the click only when a listener is set. Nothing is logged.
     */
    public void notifyClick(IconController controller) {
        if (listener != null && controller != null && controller.adData != null) {
            listener.onClick(toJson(controller.adData, StringDecoder.e(new byte[]{}, "")));
        }
    }

    /**
     * Same pattern as notifyImpression, using its own event constants and onShown.
     */
    public void notifyShown(IconController controller) {
        if (controller != null && controller.adData != null) {
            logAd(StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, ""), controller.adData.id, StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, ""), 0.0, "", "", StringDecoder.e(new byte[]{}, ""), controller.adData.id);
            if (listener != null) {
                listener.onShown(toJson(controller.adData, StringDecoder.e(new byte[]{}, "")));
            }
        }
    }

    /**
     * Builds a four-key object: id, a fixed value, type, and the action passed in. putOpt skips
     * null values, so a null id or type is left out. A null ad or any exception returns a fixed
     * fallback string instead.
     */
    private String toJson(AdItem ad, String action) {
        if (ad != null) {
            try {
                JSONObject json = new JSONObject();
                json.putOpt(StringDecoder.e(new byte[]{}, ""), ad.id);
                json.putOpt(StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, ""));
                json.putOpt(StringDecoder.e(new byte[]{}, ""), ad.type);
                json.putOpt(StringDecoder.e(new byte[]{}, ""), action);
                return json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return StringDecoder.e(new byte[]{}, "");
    }

}
