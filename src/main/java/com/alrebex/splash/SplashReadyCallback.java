/*
 * Deferred analytics call that logs rx_splash_ready with isReady true and the offer's id. That id,
 * along with the unit id and request id, is read from the OfferSplashUnit when it is invoked. It
 * pairs with SplashNotReadyCallback, which logs the same event without an offer.
 */
package com.alrebex.splash;

import app.analytics.AnalyticsLogger;

import offer.OfferBase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

/**
 * Logs the splash ready event with the offer id and the readiness flag set to true.
 */
final class SplashReadyCallback extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {

    final OfferSplashUnit offerSplashUnit;
    final String templateId;

    SplashReadyCallback(OfferSplashUnit splashUnit, String templateId) {
        super(0);
        this.offerSplashUnit = splashUnit;
        this.templateId = templateId;
    }

    @Override
    public kotlin.Unit invoke() {
        String offerUnitId = OfferSplashUnit.readUnitId(offerSplashUnit);
        OfferBase offerSplash = OfferSplashUnit.readOfferSplash(offerSplashUnit);
        // Requires the unit's offer: a null offer throws here, before anything is logged.
        Intrinsics.checkNotNull(offerSplash);
        String offerId = offerSplash.getOfferId();
        String requestId = OfferSplashUnit.readRequestId(offerSplashUnit);
        AnalyticsLogger.logUnitEvent("rx_splash_ready", offerUnitId,
                templateId, offerId, requestId, new LinkedHashMap<String, Object>(1) {
                    {
                        put("isReady", true);
                    }
                });
        return kotlin.Unit.INSTANCE;
    }
}
