/*
 * Builds the splash view for a loaded OfferSplashUnit when invoked. It logs rx_splash_sdk_ready
 * with the offer id and the isReady flag, then gives the unit's event dispatcher the offer and
 * request id. Next it constructs RXSplashView from the unit's offer info, ad config and activity,
 * binds the offer, renders it and attaches the dispatcher. The new view is handed back through the
 * shared Ref.ObjectRef, so the caller reads it from that ref after invoke() returns.
 */
package com.alrebex.splash;

import android.app.Activity;

import app.analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function0;

import offer.OfferBase;
import offer.OfferSplash;

import java.util.LinkedHashMap;

/**
 * Logs the SDK ready event, then creates the {@link RXSplashView}, binds and renders the offer
 * and attaches the event listener.
 */
final class SplashViewCreator extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {

    final Activity activity;
    final OfferSplashUnit offerSplashUnit;
    final boolean isReady;
    final Ref.ObjectRef<RXSplashView> objectRef;
    final String templateId;

    SplashViewCreator(
            OfferSplashUnit splashUnit,
            String templateId,
            Ref.ObjectRef<RXSplashView> viewRef,
            Activity activity,
            boolean isReady
    ) {
        super(0);
        this.offerSplashUnit = splashUnit;
        this.templateId = templateId;
        this.objectRef = viewRef;
        this.activity = activity;
        this.isReady = isReady;
    }

    @Override
    public kotlin.Unit invoke() {
        String offerUnitId = OfferSplashUnit.readUnitId(offerSplashUnit);
        OfferBase offerSplash = OfferSplashUnit.readOfferSplash(offerSplashUnit);
        // The first read of the offer is checked before any logging, so a missing offer throws
        // before anything is logged or built.
        Intrinsics.checkNotNull(offerSplash);
        AnalyticsLogger.logUnitEvent("rx_splash_sdk_ready", offerUnitId,
                templateId, offerSplash.getOfferId(), OfferSplashUnit.readRequestId(offerSplashUnit),
                new LinkedHashMap<String, Object>(1) {
                    {
                        put("isReady", isReady);
                    }
                });
        OfferSplashEventDispatcher listener = OfferSplashUnit.readListener(offerSplashUnit);
        OfferSplash offerSplash2 = OfferSplashUnit.readOfferSplash(offerSplashUnit);
        Intrinsics.checkNotNull(offerSplash2);
        // The ad config's numeric template id is stored on the offer as a string before the
        // dispatcher receives the offer.
        offerSplash2.setTemplateId(String.valueOf(OfferSplashUnit.getAdConfig(offerSplashUnit).getTemplateId()));
        listener.setOfferSplash(offerSplash2);
        // The offer and request id are set on the dispatcher before the view is created and
        // attached.
        OfferSplashUnit.readListener(offerSplashUnit).setRequestId(OfferSplashUnit.readRequestId(offerSplashUnit));
        RXSplashView rxSplashView = new RXSplashView(OfferSplashUnit.getOfferInfo(offerSplashUnit),
                OfferSplashUnit.getAdConfig(offerSplashUnit), activity);
        OfferSplash offerSplash3 = OfferSplashUnit.readOfferSplash(offerSplashUnit);
        Intrinsics.checkNotNull(offerSplash3);
        rxSplashView.bindOffer(offerSplash3);
        // The listener is attached only after bindOffer and renderView have run.
        rxSplashView.renderView();
        // The view is stored in the shared ref first, and then read back from it to attach the
        // listener.
        objectRef.element = rxSplashView;
        RXSplashView rxSplashView2 = objectRef.element;
        Intrinsics.checkNotNull(rxSplashView2);
        rxSplashView2.setEventListener(OfferSplashUnit.readListener(offerSplashUnit));
        return kotlin.Unit.INSTANCE;
    }
}
