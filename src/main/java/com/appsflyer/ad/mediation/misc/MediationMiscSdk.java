package com.appsflyer.ad.mediation.misc;

import org.json.JSONArray;

/**
 * Keeps the priority and icon lists of the remote ad config for the parts that read them.
 */
public class MediationMiscSdk {
    private static JSONArray adsInterstitialPriority = new JSONArray();
    private static JSONArray iconAdConfig = new JSONArray();
    private static JSONArray sdkPriority = new JSONArray();

    public static void setAdsInterstitialPriority(JSONArray priority) {
        adsInterstitialPriority = priority;
    }

    public static void setIconAdConfig(JSONArray config) {
        iconAdConfig = config;
    }

    public static void setSdkPriority(JSONArray priority) {
        sdkPriority = priority;
    }
}
