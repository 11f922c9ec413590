/*
 * Two-argument callback that completes a loader's request once its outcome is known, taking a
 * success flag and a reason. On success it sets the loader's base state to 1, passes the ad to the
 * load listener and logs a load-success event. On failure it sets the state to 2, reports a video
 * source timeout and logs a failure event. For a preload, a second event with the pre-load name is
 * logged on either path.
 */
package com.alrebex.interstitial;

import app.analytics.AnalyticsLogger;

import com.alrebex.PlayerError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import offer.OfferInterstitial;

import org.jetbrains.annotations.NotNull;

final class LoadResultCallback extends Lambda implements Function2 {


    final OfferInterstitial offer;

    final boolean preload;

    final InterstitialLoader loader;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object result, Object reason) {
        // The generic invoke unboxes its arguments, so a non-Boolean first argument or a
        // non-String second argument throws ClassCastException.
        onLoadResult(((Boolean) result).booleanValue(), (String) reason);
        return Unit.INSTANCE;
    }

    public final void onLoadResult(boolean result, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        if (result) {
            // The state is set before the listener runs, so the loader's state is already updated
            // when onAdLoaded is called.
            InterstitialLoader.setBaseState(this.loader, 1);
            InterstitialLoader.getListener(this.loader).onAdLoaded(InterstitialLoader.getAdInfo(this.loader), InterstitialLoader.getAd(this.loader));
            AnalyticsLogger.logUnitEvent("rx_load_inter_success", InterstitialLoader.getUnitId(this.loader), String.valueOf(InterstitialLoader.getTemplate(this.loader).getTemplateId()), this.offer.getOfferId(), InterstitialLoader.getRequestId(this.loader), null);
            // A preload logs both the normal success event and the pre-load success event.
            if (this.preload) {
                AnalyticsLogger.logUnitEvent("rx_pre_load_inter_success", InterstitialLoader.getUnitId(this.loader), String.valueOf(InterstitialLoader.getTemplate(this.loader).getTemplateId()), this.offer.getOfferId(), InterstitialLoader.getRequestId(this.loader), null);
                return;
            }
            return;
        }
        InterstitialLoader.setBaseState(this.loader, 2);
        // The error is always a video source timeout, whatever the reason; reason is only
        // null-checked and is used on neither path.
        InterstitialLoader.getListener(this.loader).onAdLoadFailed(InterstitialLoader.getAdInfo(this.loader), PlayerError.Companion.videoSourceTimeout());
        AnalyticsLogger.logFailure("rx_load_inter_failure", InterstitialLoader.getUnitId(this.loader), String.valueOf(InterstitialLoader.getTemplate(this.loader).getTemplateId()), this.offer.getOfferId(), InterstitialLoader.getRequestId(this.loader), "video source timeout");
        if (this.preload) {
            AnalyticsLogger.logFailure("rx_pre_load_inter_failure", InterstitialLoader.getUnitId(this.loader), String.valueOf(InterstitialLoader.getTemplate(this.loader).getTemplateId()), this.offer.getOfferId(), InterstitialLoader.getRequestId(this.loader), "video source timeout");
        }
    }

    LoadResultCallback(InterstitialLoader interstitialLoader, OfferInterstitial offerInterstitial, boolean preload) {
        super(2);
        this.loader = interstitialLoader;
        this.offer = offerInterstitial;
        this.preload = preload;
    }
}
