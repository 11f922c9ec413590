// Stand-in for the ironSource SDK class com.ironsource.mediationsdk.utils.IronSourceUtils (version only).
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
