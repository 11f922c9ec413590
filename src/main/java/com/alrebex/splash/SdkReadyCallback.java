/*
 * Deferred analytics call: when invoked, it logs rx_splash_sdk_ready for the splash unit with a
 * null offer id and the isReady flag captured at construction. The unit id and request id are read
 * from the OfferSplashUnit when it is invoked, not when the callback is built.
 */
package com.alrebex.splash;

import app.analytics.AnalyticsLogger;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

/**
 * Logs the SDK ready event with the readiness flag and no offer id.
 */
final class SdkReadyCallback extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {

    final OfferSplashUnit offerSplashUnit;
    final String templateId;
    final boolean isReady;

    SdkReadyCallback(OfferSplashUnit splashUnit, String templateId, boolean isReady) {
        super(0);
        this.offerSplashUnit = splashUnit;
        this.templateId = templateId;
        this.isReady = isReady;
    }

    @Override
    public kotlin.Unit invoke() {
        AnalyticsLogger.logUnitEvent("rx_splash_sdk_ready", OfferSplashUnit.readUnitId(offerSplashUnit),
                templateId, null, OfferSplashUnit.readRequestId(offerSplashUnit), new LinkedHashMap<String, Object>(1) {
                    {
                        // The flag is autoboxed into a one-entry map, built anew on each call as
                        // an anonymous LinkedHashMap subclass.
                        put("isReady", isReady);
                    }
                });
        return kotlin.Unit.INSTANCE;
    }
}
