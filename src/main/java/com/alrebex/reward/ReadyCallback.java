/*
 * Handles the result of RewardVideoController.isReady by logging it through dispatchReadyState
 * with fromSdk false, which selects the "rx_rv_isReady" event.
 */
package com.alrebex.reward;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ReadyCallback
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
        // Arguments arrive as requestId then offerId, but dispatchReadyState takes offerId first,
        // so the order is swapped here.
        RewardVideoController.dispatchReadyState(controller, false, offerId, requestId, result, reason);
    }

    ReadyCallback(RewardVideoController controller) {
        super(4);
        this.controller = controller;
    }
}
