/*
 * Player callback that relays ad lifecycle events to one optional AdListener and tags each event
 * with the AdInfo given at construction. Each override first runs the base behavior and then
 * notifies the listener if one is set. Shown offers, and failed offers that are non-null, are also
 * passed to InterstitialManager for impression tracking.
 */
package com.alrebex.interstitial;

import ad.AdListener;

import app.offer.InterstitialManager;

import com.alrebex.PlayerError;
import com.alrebex.playercommon.business.PlayerAdCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ads.AdInfo;

import offer.Impression;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialListenerDispatcher extends PlayerAdCallback {

    @NotNull
    private final AdInfo adInfo;

    /**
     * Null until setListener is called; events that arrive before then still reach the base class
     * but no listener.
     */
    @Nullable
    private AdListener listener;

    public InterstitialListenerDispatcher(@NotNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        this.adInfo = adInfo;
    }

    public final void setListener(@NotNull AdListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override // com.alrebex.playercommon.business.PlayerAdCallback
    public boolean isRewardedVideo() {
        // Marks these callbacks as belonging to an interstitial rather than a rewarded video.
        return false;
    }

    @Override // com.alrebex.playercommon.business.PlayerAdCallback
    public void onClick(@Nullable Impression offer, @NotNull Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The base handling and the caller's callback argument go to the superclass first; the
        // listener is notified afterwards.
        super.onClick(offer, callback);
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClick(this.adInfo);
        }
    }

    @Override // com.alrebex.playercommon.business.PlayerAdCallback
    public void onClose(@Nullable Impression offer) {
        super.onClose(offer);
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClose(this.adInfo);
        }
    }

    @Override // com.alrebex.playercommon.business.PlayerAdCallback
    public void onShow(@Nullable Impression offer) {
        super.onShow(offer);
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdShow(this.adInfo);
        }
        // Tracks the impression even for a null offer, whereas onShowFailed skips a null offer.
        InterstitialManager.INSTANCE.trackImpression(offer);
    }

    @Override // com.alrebex.playercommon.business.PlayerAdCallback
    public void onShowFailed(@Nullable Impression offer, @NotNull PlayerError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        super.onShowFailed(offer, error);
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdShowFailed(this.adInfo, error);
        }
        // A failed show with a known offer is still tracked as an impression; failures reported
        // with a null offer, as from the activity's onShowError, are not.
        if (offer != null) {
            InterstitialManager.INSTANCE.trackImpression(offer);
        }
    }
}
