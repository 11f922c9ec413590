/*
 * Full interstitial callback set, joining load results with show-time events.
 */
package com.alrebex.bridge;

public interface BridgeInterstitialListener extends BridgeInterstitialLoadListener,
        BridgeInterstitialShowListener {
}
