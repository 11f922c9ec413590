package com.alrebex.splash;

import androidx.annotation.NonNull;

import ads.AdInfo;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Supplies ad metadata for the splash view.
 *
 * <p>Creates the {@link AdInfo} of the {@link RXSplashView} using the unit id from its
 * offer.</p>
 */
final class SplashAdInfoFactory extends Lambda<AdInfo> implements Function0<AdInfo> {

    final RXSplashView splashView;

    SplashAdInfoFactory(RXSplashView splashView) {
        super(0);
        this.splashView = splashView;
    }

    @Override
    @NonNull
    public final AdInfo invoke() {
        // The AdInfo is tied to the unit id of the view's offer, so that offer must be set before
        // this runs.
        return new AdInfo(splashView.offerSplash.getUnitId());
    }
}
