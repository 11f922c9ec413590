/*
 * Handles a native ad load. On success it calls AdBridge.showNativeAd with the stored margins and
 * attaches a NativeAdEventListener to the first ad in the list. It then reports success and posts
 * render to the main handler. On failure it reports the first error's message.
 */
package com.alrebex.bridge;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import java.util.List;

import ads.AdInfo;
import ads.AdLoader;

import nativeads.NativeAd;

class NativeAdLoadListener implements AdLoader.NativeLoadCallback {
    final BridgeNativeListener listener;

    final int marginLeft;
    final int marginTop;
    final int marginRight;
    final int marginBottom;

    NativeAdLoadListener(BridgeNativeListener listener, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this.listener = listener;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
    }

    private static void renderNative(NativeAd nativeAd) {
        nativeAd.render();
    }

    @Override
    public void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull List<? extends NativeAd> list) {
        Log.i("RXSDKBridge", "RXSDK native on load success");

        AdBridge.showNativeAd(marginRight, marginBottom, marginLeft, marginTop);

        // Only the first ad is used; an empty list throws IndexOutOfBoundsException here.
        NativeAd nativeAd = list.get(0);
        // Attached before render is posted, so the render callbacks reach it.
        nativeAd.setRXNativeListener(new NativeAdEventListener(this, adInfo));

        if(listener != null) {
            listener.onLoadSuccess(adInfo.getPlacementId());
        }

        // 加载成功后在主线程主动调用 render
        AdBridge.mainHandler.post(() -> renderNative(nativeAd));
    }

    @Override
    public void onLoadFailure(@NonNull AdInfo adInfo, @NonNull List<PlayerError> list) {
        Log.i("RXSDKBridge", "RXSDK native on load fail");
        if(listener != null) {
            // With two errors the first one's message is reported; an empty list reports an empty
            // string.
            listener.onLoadFailure(adInfo.getPlacementId(), list.size() > 0 ? list.get(0).getMsg() : "");
        }
    }
}
