/*
 * Receives the outcome of loading a rewarded video offer for a RewardVideoLoader. On success it
 * sets the loader's state to 1, hands the listener the ad info and controller, and logs a success
 * event. On failure it sets state 2, reports a video source timeout to the listener, and logs a
 * failure. When preload is set, each outcome also logs a second preload event with the same
 * fields.
 */
package com.alrebex.reward;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsLogger;

import com.alrebex.PlayerError;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import offer.OfferRewardVideo;

final class LoadResultCallback
    extends Lambda
    implements Function2 {
    final RewardVideoLoader loader;
    final OfferRewardVideo offer;
    final boolean preload;

    @Override
    public Object invoke(Object state, Object reason) {
        // Unboxing means that a null state throws here.
        this.onLoadResult((Boolean)state, (String)reason);
        return Unit.INSTANCE;
    }

    public final void onLoadResult(boolean state, @NonNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        if (state) {
            RewardVideoLoader.setLoadState(loader, 1);
            RewardVideoLoader.listenerOf(loader).onLoaded(RewardVideoLoader.adInfoOf(loader), RewardVideoLoader.controllerOf(loader));
            // Each event carries the unit id, the template id as a string, the offer id and the
            // request id.
            AnalyticsLogger.logUnitEvent("rx_load_rv_success", RewardVideoLoader.unitIdOf(loader),
                    String.valueOf(RewardVideoLoader.adConfigOf(loader).getTemplateId()),
                    offer.getOfferId(), RewardVideoLoader.requestIdOf(loader), null);
            if (preload) {
                AnalyticsLogger.logUnitEvent("rx_pre_load_rv_success", RewardVideoLoader.unitIdOf(loader),
                        String.valueOf(RewardVideoLoader.adConfigOf(loader).getTemplateId()),
                        offer.getOfferId(), RewardVideoLoader.requestIdOf(loader), null);
            }
        } else {
            RewardVideoLoader.setLoadState(loader, 2);
            // The error passed on is always a video source timeout, and the logged failure text is
            // the fixed "video source timeout", whatever reason arrived.
            RewardVideoLoader.listenerOf(loader).onLoadFailed(RewardVideoLoader.adInfoOf(loader), PlayerError.Companion.videoSourceTimeout());
            AnalyticsLogger.logFailure("rx_load_rv_failure", RewardVideoLoader.unitIdOf(loader),
                    String.valueOf(RewardVideoLoader.adConfigOf(loader).getTemplateId()),
                    offer.getOfferId(), RewardVideoLoader.requestIdOf(loader), "video source timeout");
            if (preload) {
                AnalyticsLogger.logFailure("rx_pre_load_rv_failure", RewardVideoLoader.unitIdOf(loader),
                        String.valueOf(RewardVideoLoader.adConfigOf(loader).getTemplateId()),
                        offer.getOfferId(), RewardVideoLoader.requestIdOf(loader), "video source timeout");
            }
        }
    }

    LoadResultCallback(RewardVideoLoader loader, OfferRewardVideo offer, boolean preload) {
        super(2);
        this.loader = loader;
        this.offer = offer;
        this.preload = preload;
    }
}
