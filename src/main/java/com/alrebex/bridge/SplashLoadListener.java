/*
 * Handles a splash load. Success stores the ad in AdBridge.splashAds under the constructor's unit
 * id, then reports the placement id. Failure and timeout are each reported separately and store
 * nothing.
 */
package com.alrebex.bridge;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;
import ads.AdLoader;

import splash.SplashAd;

class SplashLoadListener implements AdLoader.SplashLoadCallback {
    final String unitId;
    /**
     * Typed as AdEventListener, which also extends FlowIconListener, though only its
     * SplashListener methods are called here.
     */
    final AdEventListener listener;

    SplashLoadListener(String unitId, AdEventListener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }


    @Override
    public void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull SplashAd splashAd) {
        Log.i("RXSDKBridge", "RXSDK splash load success");
        AdBridge.splashAds.put(unitId, splashAd);
        if(listener != null) {
            listener.onLoadSuccess(adInfo.getPlacementId());
        }
    }

    @Override
    public void onLoadFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        Log.i("RXSDKBridge", "RXSDK splash load fail, error " + error);
        if(listener != null) {
            listener.onLoadFailed(adInfo.getPlacementId(), error.getMsg());
        }
    }

    @Override
    public void onLoadTimeout(@NonNull AdInfo adInfo) {
        Log.i("RXSDKBridge", "RXSDK splash load timeout");
        if(listener != null) {
            // Timeout is a separate path from failure and carries no error message.
            listener.onLoadTimeout(adInfo.getPlacementId());
        }
    }
}
