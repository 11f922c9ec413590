/*
 * Serves an offer-based splash ad for one unit and request id. isReady looks up an offer in the
 * shared OfferSplashManager using the unit settings, stores it, and hands the result to a ready or
 * not-ready callback. getView logs the request, repeats that lookup, and returns the view the
 * creator callback builds, or null when no offer is found. Events go through a lazily created
 * OfferSplashEventDispatcher that setEventListener and the static accessors share.
 */
package com.alrebex.splash;

import ad.setting.AdUnitSettings;

import adapi.AdEventListener;
import splash.SplashAd;

import android.app.Activity;
import android.view.View;

import app.analytics.AnalyticsLogger;
import app.offer.OfferSplashManager;
import app.util4.ObjectUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import offer.AdConfig;
import offer.AdUnitConfig;
import offer.OfferSplash;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OfferSplashUnit extends AdUnitSettings implements SplashAd {
    @NotNull
    private final String requestId;
    @NotNull
    private final String adUnitId;
    @Nullable
    private OfferSplash offerSplash;
    /**
     * Created on the first getListener call, so setEventListener and every later reader get the
     * same dispatcher.
     */
    @NotNull
    private final Lazy<OfferSplashEventDispatcher> listenerLazy;

    public OfferSplashUnit(@NotNull String unitId, @NotNull String requestId) {
        super(unitId);
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.adUnitId = unitId;
        this.requestId = requestId;
        this.listenerLazy = LazyKt.lazy(EventListenerFactory.INSTANCE);
    }

    private final OfferSplashEventDispatcher getListener() {
        return this.listenerLazy.getValue();
    }

    @Override
    public boolean isReady() {
        // Each call replaces offerSplash, so a later call that finds nothing clears an offer found
        // earlier.
        this.offerSplash = OfferSplashManager.INSTANCE.getSplashOffer(getUnitSetting(), this.adUnitId);
        String templateId = String.valueOf(getTemplate().getTemplateId());
        boolean ready = this.offerSplash != null;
        // Both callbacks get the template id as text, converted with String.valueOf.
        ObjectUtilsKt.ifTrue(ready, new SplashReadyCallback(this, templateId));
        ObjectUtilsKt.ifFalse(ready, new SplashNotReadyCallback(this, templateId));
        return ready;
    }

    @Override
    public void setEventListener(@NotNull AdEventListener eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.getListener().setListener(eventListener);
    }

    @Override
    @Nullable
    public View getView(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String templateId = String.valueOf(this.getTemplate().getTemplateId());
        AnalyticsLogger.logUnitEvent("rx_splash_getview", this.adUnitId, templateId, null, requestId, null);
        // Calls isReady instead of reusing an earlier result, so the offer is looked up again and
        // its callbacks run again for this view request.
        boolean ready = this.isReady();
        // Filled with the splash view by the creator callback when the ad is ready
        Ref.ObjectRef viewRef = new Ref.ObjectRef();
        ObjectUtilsKt.ifTrue(ready, new SplashViewCreator(this, templateId, viewRef, activity, ready));
        ObjectUtilsKt.ifFalse(ready, new SdkReadyCallback(this, templateId, ready));
        // When not ready, null is returned whatever viewRef holds.
        return !ready ? null : (View) viewRef.element;
    }

    public static final OfferSplashEventDispatcher readListener(OfferSplashUnit splashUnit) {
        return splashUnit.getListener();
    }

    public static final String readUnitId(OfferSplashUnit unit) {
        return unit.adUnitId;
    }

    public static final String readRequestId(OfferSplashUnit unit) {
        return unit.requestId;
    }

    public static final OfferSplash readOfferSplash(OfferSplashUnit unit) {
        return unit.offerSplash;
    }

    public static final AdConfig getAdConfig(OfferSplashUnit unit) {
        return unit.getTemplate();
    }

    public static final AdUnitConfig getOfferInfo(OfferSplashUnit unit) {
        return unit.getUnitSetting();
    }

    @Override
    public int getAdType() {
        return 3;
    }
}
