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

    private static final AdManager instance = new AdManager();
    private Map<String, IconController> adHolders = new HashMap<>();
    private AdListener2 listener;

    private AdManager() {}

    private IconController getHolder(String adId) {
        return adHolders.containsKey(adId) ? adHolders.get(adId) : null;
    }

    public static AdManager getInstance() {
        return instance;
    }

    private void logAd(String channel, String eventType, String campaign, String adSource, String region,
                      double ecpm, String pageId, String adId, String adType, String promoteName) {
        Analytics.logAd(channel, eventType, campaign, adSource, region, ecpm, pageId, adId, adType, promoteName);
    }

    public void loadFromJson(String json) {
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

                            if (TextUtils.isEmpty(id)) continue;
                            IconController irc = getHolder(id);
                            if (irc == null) {
                                irc = new IconController();
                                adHolders.put(id, irc);
                            }
                            String title = ad.optString(StringDecoder.e(new byte[]{}, ""), "");
                            String subTitle = ad.optString(StringDecoder.e(new byte[]{}, ""), "");
                            String type = ad.optString(StringDecoder.e(new byte[]{}, ""));
                            String actionType = ad.optString(StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, ""));

                            String url = ad.optString(StringDecoder.e(new byte[]{}, ""), "");
                            if (TextUtils.equals(actionType, StringDecoder.e(new byte[]{}, "")) && !TextUtils.isEmpty(url)) {
                                url = url.replace(StringDecoder.e(new byte[]{}, ""), Analytics.getStoredValue());
                            }

                            String ext = ad.optString(StringDecoder.e(new byte[]{}, ""), "");
                            long startTime = ad.optLong(StringDecoder.e(new byte[]{}, ""), -1);
                            long durationSecond = ad.optLong(StringDecoder.e(new byte[]{}, ""), -1);
                            int index = ad.optInt(StringDecoder.e(new byte[]{}, ""), -1);
                            // Map to AdItem
                            if (irc.adData == null) irc.adData = new AdItem();
                            irc.adData.id = id;
                            irc.adData.title = title;
                            irc.adData.subtitle = subTitle;
                            irc.adData.type = type;
                            irc.adData.actionType = actionType;
                            irc.adData.url = url;
                            irc.adData.extraInfo = ext;
                            irc.adData.startTime = startTime;
                            irc.adData.duration = durationSecond;
                            irc.adData.index = index;

                            if (irc.frequencyCap == null) irc.frequencyCap = new FrequencyCap(AppEnvironment.getContext(), id);
                            if (AppEnvironment.isReady()) {
                                irc.frequencyCap.resetCount();
                            }
                            irc.frequencyCap.setMaxCount(irc.adData.index);
                            irc.frequencyCap.setWindowSeconds((int) irc.adData.duration);
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void showAd(Activity activity, String adId, int x, int y, int w, int h) {
        IconController irc = getHolder(adId);
        if (irc != null && irc.frequencyCap != null) {
            if (irc.frequencyCap.canShow()) {
                irc.show(activity, x, y, w, h);
            }
        }
    }

    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }

    public void notifyReady(IconController irc) {
        if (listener != null && irc != null && irc.adData != null) {
            listener.onReady(toJson(irc.adData, StringDecoder.e(new byte[]{}, "")));
        }
    }

    public void notifyImpression(IconController irc) {
        if (irc != null && irc.adData != null) {
            logAd(StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, ""), irc.adData.id, StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, ""), 0.0, "", "", StringDecoder.e(new byte[]{}, ""), irc.adData.id);
            if (listener != null) {
                listener.onImpression(toJson(irc.adData, StringDecoder.e(new byte[]{}, "")));
            }
        }
    }

    public void pauseAd(String adId) {
        IconController irc = getHolder(adId);
        if (irc != null) irc.hideDialog();
    }

    public void resumeAd(String adId) {
        IconController irc = getHolder(adId);
        if (irc != null) irc.showDialog();
    }

    public void destroyAd(String adId) {
        IconController irc = getHolder(adId);
        if (irc != null) {
            irc.removeViews();
        }
    }

    public void notifyClick(IconController irc) {
        if (listener != null && irc != null && irc.adData != null) {
            listener.onClick(toJson(irc.adData, StringDecoder.e(new byte[]{}, "")));
        }
    }

    public void notifyShown(IconController irc) {
        if (irc != null && irc.adData != null) {
            logAd(StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, ""), irc.adData.id, StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, ""), 0.0, "", "", StringDecoder.e(new byte[]{}, ""), irc.adData.id);
            if (listener != null) {
                listener.onShown(toJson(irc.adData, StringDecoder.e(new byte[]{}, "")));
            }
        }
    }

    private String toJson(AdItem ad, String action) {
        if (ad != null) {
            try {
                JSONObject obj = new JSONObject();
                obj.putOpt(StringDecoder.e(new byte[]{}, ""), ad.id);
                obj.putOpt(StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, ""));
                obj.putOpt(StringDecoder.e(new byte[]{}, ""), ad.type);
                obj.putOpt(StringDecoder.e(new byte[]{}, ""), action);
                return obj.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return StringDecoder.e(new byte[]{}, "");
    }

}
