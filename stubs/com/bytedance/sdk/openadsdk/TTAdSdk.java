// Stand-in for the Pangle SDK class com.bytedance.sdk.openadsdk.TTAdSdk (version only).
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = () -> "stand-in";

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
