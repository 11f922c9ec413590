/*
 * Four-argument callback used by InterstitialAd.isReady that forwards the readiness result to the
 * ad's analytics event with fromSdk set to false, and has no other side effect.
 */
package com.alrebex.interstitial;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ReadyReportCallback extends Lambda implements Function4 {


    final InterstitialAd ad;

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object isReady, Object requestId, Object offerId, Object reason) {
        reportIsReady(((Boolean) isReady).booleanValue(), (String) requestId, (String) offerId, (String) reason);
        return Unit.INSTANCE;
    }

    public final void reportIsReady(boolean isReady, @NotNull String requestId, @NotNull String offerId, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Mind the argument order: the callback receives requestId before offerId, while
        // sendReadyResult takes offerId before requestId.
        InterstitialAd.sendReadyResult(this.ad, false, offerId, requestId, isReady, reason);
    }

    ReadyReportCallback(InterstitialAd interstitialAd) {
        super(4);
        this.ad = interstitialAd;
    }
}
