/*
 * Handles a flow icon load. Success stores the ad in AdBridge.flowIcons under the unit id given at
 * construction, then reports the placement id. Failure stores nothing and reports the error
 * message.
 */
package com.alrebex.bridge;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;
import ads.AdLoader;

import flowicon.FlowIconAd;

class FlowIconLoadListener implements AdLoader.FlowIconLoadCallback {
    final String unitId;
    final BridgeFlowIconListener owner;

    FlowIconLoadListener(String unitId, BridgeFlowIconListener owner) {
        this.unitId = unitId;
        this.owner = owner;
    }

    @Override
    public void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull FlowIconAd flowIconAd) {
        Log.i("RXSDKBridge", "RXSDK flowicon load success");
        // Keyed by the constructor's unitId, not the AdInfo's placement id, so lookups must use
        // the unit id the load started with.
        AdBridge.flowIcons.put(unitId, flowIconAd);
        if(owner != null) {
            owner.onLoadSuccess(adInfo.getPlacementId());
        }
    }

    @Override
    public void onLoadFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        Log.i("RXSDKBridge", "RXSDK flowicon load fail, error " + error);
        if(owner != null) {
            owner.onLoadFailure(adInfo.getPlacementId(), error.getMsg());
        }
    }
}
