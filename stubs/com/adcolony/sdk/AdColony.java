// Stand-in for the AdColony SDK class com.adcolony.sdk.AdColony (version only).
package com.adcolony.sdk;

public class AdColony {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
