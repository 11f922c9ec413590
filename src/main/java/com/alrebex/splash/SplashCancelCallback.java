/*
 * Cancels the splash view's countdown timer and reports a cancelled show failure to its event
 * dispatcher. Each step runs only if the matching field is non-null, so invoking it before the
 * timer or dispatcher is set does nothing for that part.
 */
package com.alrebex.splash;

import android.os.CountDownTimer;

import com.alrebex.PlayerError;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Cancels the splash view's countdown timer and reports a cancellation error to its event
 * listener.
 */
final class SplashCancelCallback extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {

    final RXSplashView splashView;

    SplashCancelCallback(RXSplashView splashView) {
        super(0);
        this.splashView = splashView;
    }

    @Override
    public kotlin.Unit invoke() {
        CountDownTimer countDownTimer = splashView.mCountDownTimer;
        if (countDownTimer != null) {
            // The timer is cancelled before the failure is reported.
            countDownTimer.cancel();
        }
        OfferSplashEventDispatcher offerSplashEventDispatcher = splashView.mEventListener;
        if (offerSplashEventDispatcher != null) {
            offerSplashEventDispatcher.onShowFailed(
                    splashView.getRxAdInfo(), PlayerError.Companion.cancelled());
        }
        return kotlin.Unit.INSTANCE;
    }
}
