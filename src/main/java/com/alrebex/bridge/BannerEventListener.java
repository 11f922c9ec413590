/*
 * Forwards banner render, show, click and close events to the bridge listener held by the owning
 * BannerLoadListener. It reports the placement id from the AdInfo captured at load, not the one
 * passed in. A show or a render failure schedules AdBridge.bannerRetry on the main handler after
 * owner.timeout milliseconds. A close removes every pending post of that runnable.
 */
package com.alrebex.bridge;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;

import bannerads.BannerListener;

// banner 广告渲染、展示、点击与关闭的回调.
class BannerEventListener implements BannerListener {
    final BannerLoadListener owner;
    final AdInfo adInfo;

    BannerEventListener(BannerLoadListener owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void onRenderFailure(@NonNull AdInfo pAdInfo, @NonNull PlayerError pError) {
        Log.i("RXSDKBridge", "RXSDK banner on render fail, error: " + pError.getMsg());

        // The retry is scheduled before the listener hears of the failure, and whether or not a
        // listener exists.
        AdBridge.mainHandler.postDelayed(AdBridge.bannerRetry, owner.timeout);

        if(owner.listener != null) {
            owner.listener.onAdError(adInfo.getPlacementId(), pError.getMsg());
        }
    }

    @Override
    public void onClick(@NonNull AdInfo pAdInfo) {
        Log.i("RXSDKBridge", "RXSDK banner on ad click");
        if(owner.listener != null) {
            owner.listener.onAdClick(adInfo.getPlacementId());
        }
    }

    @Override
    public void onClose(@NonNull AdInfo pAdInfo) {
        Log.i("RXSDKBridge", "RXSDK banner on ad close");

        AdBridge.mainHandler.removeCallbacks(AdBridge.bannerRetry);

        if(owner.listener != null) {
            owner.listener.onAdClose(adInfo.getPlacementId());
        }
    }

    @Override
    public void onShow(@NonNull AdInfo pAdInfo) {
        Log.i("RXSDKBridge", "RXSDK banner on ad show");

        // A second show before the delay elapses queues another post; onClose removes all of them.
        AdBridge.mainHandler.postDelayed(AdBridge.bannerRetry, owner.timeout);

        if(owner.listener != null) {
            owner.listener.onAdShow(adInfo.getPlacementId());
        }
    }

    @Override
    public void onRenderSuccess(@NonNull View pView) {
        Log.i("RXSDKBridge", "RXSDK banner on render success");

        // The view is attached only if a container exists, but onAdReady is reported either way.
        if (AdBridge.bannerContainer != null) {
            AdBridge.bannerContainer.addView(pView);
        }

        if(owner.listener != null) {
            owner.listener.onAdReady();
        }
    }
}
