/*
 * Full native icon callback set: load outcome plus display and click events.
 */
package com.alrebex.bridge;

public interface BridgeNativeIconListener extends BridgeNativeIconLoadListener,
        BridgeNativeIconEventListener {
}
