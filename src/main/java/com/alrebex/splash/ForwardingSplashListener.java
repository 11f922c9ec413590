/*
 * Wraps a SplashListener and passes each of its three callbacks straight through. Each argument
 * first goes through a Kotlin null check that throws and names the parameter. SplashAdProvider
 * puts this wrapper around the caller's listener before it builds each SplashAdLoader, so a null
 * argument fails here rather than inside the caller's code.
 */
package com.alrebex.splash;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;
import api.AdListeners;

import splash.SplashAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every {@link AdListeners.SplashListener} callback unchanged to the wrapped listener.
 */
public final class ForwardingSplashListener implements AdListeners.SplashListener {

    /** Listener that receives every forwarded callback. */
    private final AdListeners.SplashListener delegate;

    public ForwardingSplashListener(@NonNull AdListeners.SplashListener listener) {
        // The check runs at construction, so a null listener is rejected before any load starts.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.delegate = listener;
    }

    @Override
    public void onLoaded(@NonNull AdInfo adInfo, @NonNull SplashAd splashAd) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(splashAd, "splashAd");
        delegate.onLoaded(adInfo, splashAd);
    }

    @Override
    public void onError(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(error, "error");
        delegate.onError(adInfo, error);
    }

    @Override
    public void onTimeout(@NonNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        delegate.onTimeout(adInfo);
    }
}
