/*
 * Handles a reward video load. Success stores the ad in AdBridge.rewardVideos under the
 * constructor's unit id before reporting the placement id. Failure only reports the error message.
 */
package com.alrebex.bridge;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;
import ads.AdLoader;

import rewardvideo.RewardVideoAd;

class RewardVideoLoadListener implements AdLoader.RewardLoadCallback {

    final String unitId;
    final RewardVideoEventListener listener;

    RewardVideoLoadListener(String unitId, RewardVideoEventListener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    @Override
    public void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull RewardVideoAd rewardVideoAd) {
        Log.i("RXSDKBridge", "RXSDK reward video load success");
        // RewardVideoShowListener removes this entry on show or show failure, so each stored ad is
        // used once.
        AdBridge.rewardVideos.put(unitId, rewardVideoAd);
        if(listener != null) {
            listener.onLoadSuccess(adInfo.getPlacementId());
        }
    }

    @Override
    public void onLoadFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        Log.i("RXSDKBridge", "RXSDK reward video load fail, error " + error);
        if(listener != null) {
            listener.onLoadFailure(adInfo.getPlacementId(), error.getMsg());
        }
    }
}
