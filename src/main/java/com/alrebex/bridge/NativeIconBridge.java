/*
 * Passes native icon callbacks to a BridgeNativeIconListener, each under the placement id from its
 * AdInfo. When the target is null, it only logs. Each of the five callbacks reaches a different
 * target method.
 */
package com.alrebex.bridge;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;

import nativeicon.NativeIconCallback;

class NativeIconBridge implements NativeIconCallback {
    final BridgeNativeIconListener target;

    NativeIconBridge(BridgeNativeIconListener target) {
        this.target = target;
    }

    @Override
    public void onRefresh(@NonNull  AdInfo adInfo, @NonNull String errorMsg) {
        Log.i("RXSDKBridge", "RXSDK native icon on refresh");
        if(target != null) {
            target.onIconShowFailure(adInfo.getPlacementId(), errorMsg);
        }
    }

    @Override
    public void onShowFailed(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        // The log line prints the whole PlayerError, while the target receives only its message.
        Log.i("RXSDKBridge", "RXSDK native icon on ad show fail, error: " + error);
        if(target != null) {
            target.onIconClickFailure(adInfo.getPlacementId(), error.getMsg());
        }
    }

    @Override
    public void onReward(@NonNull AdInfo adInfo) {
        Log.i("RXSDKBridge", "RXSDK native icon on rewarded");
        if(target != null) {
            target.onIconClick(adInfo.getPlacementId());
        }
    }

    @Override
    public void onClose(@NonNull AdInfo adInfo) {
        Log.i("RXSDKBridge", "RXSDK native icon on closed");
        if(target != null) {
            target.onIconClose(adInfo.getPlacementId());
        }
    }

    @Override
    public void onShowSuccess(@NonNull AdInfo adInfo) {
        Log.i("RXSDKBridge", "RXSDK native icon on ad show success");
        if(target != null) {
            target.onIconShow(adInfo.getPlacementId());
        }
    }
}
