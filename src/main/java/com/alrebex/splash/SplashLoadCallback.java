package com.alrebex.splash;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import ads.AdInfo;
import api.AdListeners;

/**
 * Runs when the splash image preload finishes and, unless the load has already timed out,
 * reports the loaded ad to the {@link AdListeners.SplashListener}.
 */
final class SplashLoadCallback extends Lambda<kotlin.Unit> implements Function1<Boolean, kotlin.Unit> {

    final SplashAdLoader adLoader;

    SplashLoadCallback(SplashAdLoader splashAdLoader) {
        super(1);
        this.adLoader = splashAdLoader;
    }

    @Override
    public kotlin.Unit invoke(Boolean imageLoadSuccess) {
        // After a timeout the listener has already received onTimeout, so it must not also get
        // onLoaded.
        if (!SplashAdLoader.timedOutOf(adLoader).get()) {
            AdListeners.SplashListener listener = SplashAdLoader.listenerOf(adLoader);
            AdInfo adInfo = SplashAdLoader.adInfoOf(adLoader);
            String unitId = SplashAdLoader.unitIdOf(adLoader);
            String requestId = SplashAdLoader.requestIdOf(adLoader);
            // The request id is set by refresh() before any server call or preload, so it is not
            // null here.
            Intrinsics.checkNotNull(requestId);
            listener.onLoaded(adInfo, new OfferSplashUnit(unitId, requestId));
        }
        return kotlin.Unit.INSTANCE;
    }
}
