/*
 * Full native ad callback set: ad events plus load outcome.
 */
package com.alrebex.bridge;

public interface BridgeNativeListener extends BridgeNativeAdListener,
        BridgeNativeLoadListener {
}
