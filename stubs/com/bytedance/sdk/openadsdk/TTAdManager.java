// Stand-in for the Pangle SDK interface com.bytedance.sdk.openadsdk.TTAdManager (version only).
package com.bytedance.sdk.openadsdk;

public interface TTAdManager {
    String getSDKVersion();
}
