/*
 * Banner callbacks, combining the ad event set with load success and failure.
 */
package com.alrebex.bridge;

public interface BridgeBannerListener extends BridgeAdListener, BridgeLoadListener {
}
