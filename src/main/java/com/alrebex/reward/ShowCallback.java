/*
 * Acts on checkSourceReady's result for show. It logs "rx_show_rv", then logs the readiness with
 * fromSdk true, which selects "rx_rv_sdk_isReady". When ready, it starts RXRewardVideoActivity for
 * the unit and logs success; otherwise it reports adNotReady through the controller's
 * RewardAdListener and logs the failure with the reason.
 */
package com.alrebex.reward;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsLogger;

import com.alrebex.PlayerError;
import com.alrebex.SdkManager;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ShowCallback
    extends Lambda
    implements Function4 {
    final RewardVideoController controller;

    @Override
    public Object invoke(Object result, Object requestId, Object offerId, Object reason) {
        onResult(((Boolean) result).booleanValue(), (String) requestId, (String) offerId, (String) reason);
        return Unit.INSTANCE;
    }

    public final void onResult(boolean result, @NonNull String requestId, @NonNull String offerId, @NonNull String reason) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        String category = String.valueOf(RewardVideoController.getAdEntity(controller).getTemplateId());
        AnalyticsLogger.logUnitEvent("rx_show_rv", RewardVideoController.getUnitId(controller), category, offerId, requestId, null);
        RewardVideoController.dispatchReadyState(controller, true, offerId, requestId, result, reason);
        if (result) {
            Context context = SdkManager.getInstance().getContext();
            Intent intent = new Intent(context, RXRewardVideoActivity.class);
            // The SDK context need not be an Activity, and starting an activity from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("unit_id", RewardVideoController.getUnitId(controller));
            context.startActivity(intent);
            // Logged once startActivity returns, not once the ad is on screen.
            AnalyticsLogger.logUnitEvent("rx_show_rv_success", RewardVideoController.getUnitId(controller), category, offerId, requestId, null);
        } else {
            // No impression is passed, so RewardAdListener forwards the failure but tracks no
            // impression.
            controller.getCallback().onShowFailed(null, PlayerError.Companion.adNotReady());
            AnalyticsLogger.logFailure("rx_show_rv_failure", RewardVideoController.getUnitId(controller), category, offerId, requestId, reason);
        }
    }

    ShowCallback(RewardVideoController controller) {
        super(4);
        this.controller = controller;
    }
}
