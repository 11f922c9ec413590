// Stand-in for the Fyber Marketplace class com.fyber.inneractive.sdk.external.InneractiveAdManager (version only).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static String getVersion() {
        return "stand-in";
    }
}
