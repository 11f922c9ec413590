/*
 * Relays native ad events to the bridge listener held by the owning NativeAdLoadListener and
 * manages AdBridge.nativeContainer. A rendered view reaches the container through two posts: first
 * on the main handler, then on the container's own queue. Close and render failure clear the
 * container before the listener is told. Placement ids come from the AdInfo captured at load.
 */
package com.alrebex.bridge;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;

import nativeads.NativeAdCallback;

class NativeAdEventListener implements NativeAdCallback {
    final NativeAdLoadListener owner;
    final AdInfo adInfo;

    NativeAdEventListener(NativeAdLoadListener owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(@NonNull AdInfo pAdInfo) {
        Log.i("RXSDKBridge", "RXSDK native on click");
        if(owner.listener != null) {
            owner.listener.onAdClick(adInfo.getPlacementId());
        }
    }

    @Override
    public void onClose(@NonNull AdInfo pAdInfo) {
        Log.i("RXSDKBridge", "RXSDK native on close");

        AdBridge.clearNativeContainer();

        if(owner.listener != null) {
            owner.listener.onAdClose(adInfo.getPlacementId());
        }
    }

    @Override
    public void onShow(@NonNull AdInfo pAdInfo) {
        Log.i("RXSDKBridge", "RXSDK native on show");
        if(owner.listener != null) {
            owner.listener.onAdShow(adInfo.getPlacementId());
        }
    }

    @Override
    public void onRenderSuccess(@NonNull View pView) {
        Log.i("RXSDKBridge", "RXSDK native on render success");

        AdBridge.mainHandler.post(() -> postAddToContainer(pView));

        // onAdReady runs right after the post is queued, before the view has actually been added
        // to the container.
        if(owner.listener != null) {
            owner.listener.onAdReady();
        }
    }

    private static void postAddToContainer(View pView) {
        // Checked when the main-handler post runs; with no container the view is dropped.
        if (AdBridge.nativeContainer != null) {
            Log.i("RXSDKBridge", "RXSDK native on add view");
            AdBridge.nativeContainer.post(() -> addToContainer(pView));
        }
    }

    private static void addToContainer(View pView) {
        // The view fills the container in both width and height.
        AdBridge.nativeContainer.addView(pView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onRenderFailure(@NonNull AdInfo pAdInfo, @NonNull PlayerError pError) {
        Log.i("RXSDKBridge", "RXSDK native on render fail");

        // Runs clearNativeContainer before onAdError, in the same order as onClose.
        AdBridge.clearNativeContainer();

        if(owner.listener != null) {
            owner.listener.onAdError(adInfo.getPlacementId(), pError.getMsg());
        }
    }
}
