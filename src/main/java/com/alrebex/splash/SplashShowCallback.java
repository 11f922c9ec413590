package com.alrebex.splash;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Passes the splash view's ad info to its event listener, if one is set.
 */
final class SplashShowCallback extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {

    final RXSplashView splashView;

    SplashShowCallback(RXSplashView splashView) {
        super(0);
        this.splashView = splashView;
    }

    @Override
    public kotlin.Unit invoke() {
        // The listener is optional; with none set, showing the splash reports nothing.
        OfferSplashEventDispatcher offerSplashEventDispatcher = splashView.mEventListener;
        if (offerSplashEventDispatcher != null) {
            offerSplashEventDispatcher.onShowSuccess(splashView.getRxAdInfo());
        }
        return kotlin.Unit.INSTANCE;
    }
}
