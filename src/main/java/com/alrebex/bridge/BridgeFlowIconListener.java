/*
 * Full flow icon callback set: load outcome plus display and interaction events.
 */
package com.alrebex.bridge;

public interface BridgeFlowIconListener extends BridgeFlowLoadListener,
        BridgeFlowIconEventListener {
}
