/*
 * Receives the banner load result. On success it wires a BannerEventListener to the ad, reports
 * success, then posts render to the main handler. On failure it schedules AdBridge.bannerRetry
 * after timeout milliseconds and reports the error message.
 */
package com.alrebex.bridge;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;
import ads.AdLoader;

import bannerads.BannerAd;

class BannerLoadListener implements AdLoader.BannerLoadCallback {
    final BridgeBannerListener listener;
    /**
     * Delay in milliseconds for bannerRetry, shared with BannerEventListener through
     * owner.timeout.
     */
    final long timeout;

    BannerLoadListener(BridgeBannerListener listener, long timeout) {
        this.listener = listener;
        this.timeout = timeout;
    }

    @Override
    public void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull BannerAd bannerAd) {
        Log.i("RXSDKBridge", "RXSDK banner on load success");

        // Set before render is posted, so the render callbacks already find the event listener.
        bannerAd.setRXBannerListener(new BannerEventListener(this, adInfo));

        if(listener != null) {
            listener.onLoadSuccess(adInfo.getPlacementId());
        }

        // 加载成功后在主线程主动调用 render
        AdBridge.mainHandler.post(() -> renderBanner(bannerAd));
    }

    private static void renderBanner(BannerAd bannerAd) {
        bannerAd.render();
    }

    @Override
    public void onLoadFailure(@NonNull AdInfo pAdInfo, @NonNull PlayerError pError) {
        Log.i("RXSDKBridge", "RXSDK banner on load error " + pError);

        AdBridge.mainHandler.postDelayed(AdBridge.bannerRetry, timeout);

        if(listener != null) {
            listener.onLoadFailure(pAdInfo.getPlacementId(), pError.getMsg());
        }
    }
}
