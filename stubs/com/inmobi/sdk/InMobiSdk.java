// Stand-in for the InMobi SDK class com.inmobi.sdk.InMobiSdk (version only).
package com.inmobi.sdk;

public class InMobiSdk {
    public static String getVersion() {
        return "stand-in";
    }
}
