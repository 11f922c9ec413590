/*
 * Deferred analytics call that logs rx_splash_ready with no offer id and isReady false. It shares
 * the event name with SplashReadyCallback, so only the flag and the offer id separate the two
 * outcomes. The unit id and request id are read from the OfferSplashUnit when it is invoked.
 */
package com.alrebex.splash;

import app.analytics.AnalyticsLogger;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

/**
 * Logs the splash ready event with no offer id and the readiness flag set to false.
 */
final class SplashNotReadyCallback extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {

    final OfferSplashUnit splashUnit;
    final String templateId;

    SplashNotReadyCallback(OfferSplashUnit splashUnit, String templateId) {
        super(0);
        this.splashUnit = splashUnit;
        this.templateId = templateId;
    }

    @Override
    public kotlin.Unit invoke() {
        AnalyticsLogger.logUnitEvent("rx_splash_ready", OfferSplashUnit.readUnitId(splashUnit),
                templateId, null, OfferSplashUnit.readRequestId(splashUnit), new LinkedHashMap<String, Object>(1) {
                    {
                        put("isReady", false);
                    }
                });
        return kotlin.Unit.INSTANCE;
    }
}
