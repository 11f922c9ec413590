/*
 * Relays reward video playback events to a RewardVideoEventListener by placement id. Once the ad
 * has shown or failed to show, it drops the cached entry from AdBridge.rewardVideos under unitId.
 */
package com.alrebex.bridge;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;

import rewardvideo.RewardVideoEventCallback;

class RewardVideoShowListener implements RewardVideoEventCallback {
    final RewardVideoEventListener listener;
    final String unitId;

    RewardVideoShowListener(RewardVideoEventListener listener, String unitId) {
        this.listener = listener;
        this.unitId = unitId;
    }

    @Override
    public void onShowFailed(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        Log.i("RXSDKBridge", "RXSDK reward video on ad show fail, error " + error);
        if(listener != null) {
            listener.onAdShowFailed(adInfo.getPlacementId(), error.getMsg());
        }
        // Removed after the listener is told, whether or not a listener exists; a failed ad is not
        // kept for another try.
        AdBridge.rewardVideos.remove(unitId);
    }

    @Override
    public void onClick(@NonNull AdInfo adInfo) {
        Log.i("RXSDKBridge", "RXSDK reward video on ad click");
        if(listener != null) {
            listener.onAdClick(adInfo.getPlacementId());
        }
    }

    @Override
    public void onClose(@NonNull AdInfo adInfo) {
        Log.i("RXSDKBridge", "RXSDK reward video on ad close");
        if(listener != null) {
            listener.onAdClose(adInfo.getPlacementId());
        }
    }

    @Override
    public void onShow(@NonNull AdInfo adInfo) {
        Log.i("RXSDKBridge", "RXSDK reward video on ad show");
        if(listener != null) {
            listener.onAdShow(adInfo.getPlacementId());
        }
        // Removal happens at show rather than at close. Later click, reward and close events still
        // arrive through this callback object, which does not need the map entry.
        AdBridge.rewardVideos.remove(unitId);
    }

    @Override
    public void onReward(@NonNull AdInfo adInfo) {
        Log.i("RXSDKBridge", "RXSDK reward video on reward");
        if(listener != null) {
            listener.onReward(adInfo.getPlacementId());
        }
    }
}
