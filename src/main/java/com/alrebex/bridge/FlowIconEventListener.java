/*
 * Relays flow icon events from the ad to a BridgeFlowIconListener by placement id, logging each
 * one under the RXSDKBridge tag. Every callback skips forwarding when no owner was given, so with
 * a null owner this only logs. Placement ids come from the AdInfo passed with each event, and
 * errors reach the owner as message text only.
 */
package com.alrebex.bridge;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;

import flowicon.FlowIconEventCallback;

/**
 * Some events are forwarded under other names: created as close, create failure as click
 * failure.
 */
class FlowIconEventListener implements FlowIconEventCallback {
    final BridgeFlowIconListener owner;

    FlowIconEventListener(BridgeFlowIconListener owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(@NonNull AdInfo adInfo) {
        Log.i("RXSDKBridge", "RXSDK flowicon on click");
        if(owner != null) {
            owner.onFlowIconClick(adInfo.getPlacementId());
        }
    }

    @Override
    public void onHide(@NonNull AdInfo adInfo) {
        Log.i("RXSDKBridge", "RXSDK flowicon on hide");
        if(owner != null) {
            owner.onFlowIconHide(adInfo.getPlacementId());
        }
    }

    @Override
    public void onShowFailed(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        // The owner receives the error message string, not the PlayerError object.
        Log.i("RXSDKBridge", "RXSDK flowicon on show fail, error: " + error.getMsg());
        if(owner != null) {
            owner.onFlowIconShowFailure(adInfo.getPlacementId(), error.getMsg());
        }
    }

    @Override
    public void onDismiss(@NonNull AdInfo adInfo) {
        // Dismiss and hide reach separate owner methods, so the owner can tell them apart.
        Log.i("RXSDKBridge", "RXSDK flowicon on dismiss");
        if(owner != null) {
            owner.onFlowIconDismiss(adInfo.getPlacementId());
        }
    }

    @Override
    public void onCreated(@NonNull AdInfo adInfo) {
        Log.i("RXSDKBridge", "RXSDK flowicon on created");
        if(owner != null) {
            owner.onFlowIconClose(adInfo.getPlacementId());
        }
    }

    @Override
    public void onShow(@NonNull AdInfo adInfo) {
        Log.i("RXSDKBridge", "RXSDK flowicon on show");
        if(owner != null) {
            owner.onFlowIconShow(adInfo.getPlacementId());
        }
    }

    @Override
    public void onCreateFailed(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        Log.i("RXSDKBridge", "RXSDK flowicon on created, error: " + error.getMsg());
        if(owner != null) {
            owner.onFlowIconClickFailure(adInfo.getPlacementId(), error.getMsg());
        }
    }
}
