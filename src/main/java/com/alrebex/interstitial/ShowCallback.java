/*
 * Four-argument callback used by InterstitialAd.show that acts on the readiness result. It always
 * logs a show attempt and then the readiness event with fromSdk set to true. When the ad is ready,
 * it starts RXInterstitialActivity with the unit id as an extra and logs success. Otherwise it
 * reports a show failure to the ad's dispatcher and logs the failure together with the reason.
 */
package com.alrebex.interstitial;

import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsLogger;

import com.alrebex.PlayerError;
import com.alrebex.SdkManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ShowCallback extends Lambda implements Function4 {


    final InterstitialAd ad;

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object isReady, Object requestId, Object offerId, Object reason) {
        handleShowResult(((Boolean) isReady).booleanValue(), (String) requestId, (String) offerId, (String) reason);
        return Unit.INSTANCE;
    }

    public final void handleShowResult(boolean isReady, @NotNull String requestId, @NotNull String offerId, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        // The template id is computed once and shared by every event logged below.
        String templateId = String.valueOf(InterstitialAd.getOffer(this.ad).getTemplateId());
        AnalyticsLogger.logUnitEvent("rx_show_inter", InterstitialAd.getUnitId(this.ad), templateId, offerId, requestId, null);
        InterstitialAd.sendReadyResult(this.ad, true, offerId, requestId, isReady, reason);
        if (isReady) {
            Context context = SdkManager.getInstance().getContext();
            InterstitialAd adRef = this.ad;
            Intent intent = new Intent(context, RXInterstitialActivity.class);
            // A new task is required because the SDK context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The unit id is passed under the unit_id extra for the launched activity.
            intent.putExtra("unit_id", InterstitialAd.getUnitId(adRef));
            context.startActivity(intent);
            // Success is logged as soon as the start request is issued, not when the image has
            // loaded.
            AnalyticsLogger.logUnitEvent("rx_show_inter_success", InterstitialAd.getUnitId(this.ad), templateId, offerId, requestId, null);
            return;
        }
        // A null offer is passed, so the dispatcher notifies the listener but tracks no
        // impression.
        this.ad.getListener().onShowFailed(null, PlayerError.Companion.showFailed());
        AnalyticsLogger.logFailure("rx_show_inter_failure", InterstitialAd.getUnitId(this.ad), templateId, offerId, requestId, reason);
    }

    ShowCallback(InterstitialAd interstitialAd) {
        super(4);
        this.ad = interstitialAd;
    }
}
