// Stand-in for the Chartboost SDK class com.chartboost.sdk.Chartboost (version only).
package com.chartboost.sdk;

public class Chartboost {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
