/*
 * Interstitial ad handle for one unit id. It registers itself in InterstitialControllerRegistry on
 * construction so the display activity can find it, and removes itself on release. checkReady
 * decides readiness from the offer cached in InterstitialManager and passes the result to a
 * four-argument callback. ReadyReportCallback only logs that result, while ShowCallback logs it
 * and then either starts the display activity or reports a failure. All player events go through
 * one InterstitialListenerDispatcher, which forwards them to the AdListener set by the caller.
 */
package com.alrebex.interstitial;

import android.content.Context;

import ad.Ad;
import ad.AdListener;

import app.analytics.AnalyticsLogger;

import app.offer.InterstitialManager;

import com.alrebex.SdkManager;
import com.alrebex.playercommon.business.SourceFactoryHolder;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import ads.AdInfo;

import offer.AdConfig;
import offer.OfferInterstitial;

import org.jetbrains.annotations.NotNull;

import ad.setting.AdUnitSettings;

import template.TemplateRules;

public final class InterstitialAd extends AdUnitSettings implements Ad {

    @NotNull
    private final String unitId;

    @NotNull
    private final AdInfo callbackInfo;

    @NotNull
    private final InterstitialListenerDispatcher listener;

    public InterstitialAd(@NotNull String unitId, @NotNull AdInfo callbackInfo) {
        super(unitId);
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(callbackInfo, "callbackInfo");
        this.unitId = unitId;
        this.callbackInfo = callbackInfo;
        // Registering by unit id is what lets RXInterstitialActivity.loadOffer resolve this object
        // from the cached offer's unit id.
        InterstitialControllerRegistry.INSTANCE.register(unitId, this);
        // The dispatcher is created once and kept, so setAdListener only swaps its target and
        // never replaces the dispatcher that the activity uses.
        this.listener = new InterstitialListenerDispatcher(callbackInfo);
    }

    /**
     * Returns the readiness and also invokes the callback exactly once, with isReady, requestId,
     * offerId and reason in that order.
     */
    private final boolean checkReady(Function4<? super Boolean, ? super String, ? super String, ? super String, Unit> callback) {
        OfferInterstitial interstitial = InterstitialManager.INSTANCE.getInterstitial(this.unitId);
        String reason = "";
        boolean isReady = false;
        String offerId;
        String requestId;
        if (interstitial != null) {
            offerId = interstitial.getOfferId();
            requestId = interstitial.getRequestId();
            // Video templates are ready only when the player's source for the video URL is ready;
            // other templates only need a non-empty image URL. Example: a non-video template with
            // image "" gives false with the reason image null.
            if (TemplateRules.INSTANCE.isVideoTemplate(getTemplate().getTemplateId(), interstitial.getImage())) {
                SourceFactoryHolder sourceFactoryHolder = SourceFactoryHolder.INSTANCE;
                Context context = SdkManager.getInstance().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getInstance().context");
                if (!sourceFactoryHolder.isSourceReady(context, interstitial.getVideoUrl())) {
                    reason = "video source not ready";
                } else {
                    isReady = true;
                }
            } else if (interstitial.getImage().length() == 0) {
                reason = "image null";
            } else {
                isReady = true;
            }
        } else {
            // With no cached offer the ids are empty strings, so the callback and analytics still
            // receive non-null values.
            offerId = "";
            requestId = "";
            reason = "cache ad is null";
        }
        callback.invoke(Boolean.valueOf(isReady), requestId, offerId, reason);
        return isReady;
    }

    private final void sendReadyEvent(boolean fromSdk, String offerId, String requestId, boolean isReady, String reason) {
        // fromSdk is false for isReady() calls and true for show() calls, which keeps the two
        // sources apart in analytics.
        String eventName = fromSdk ? "rx_inter_sdk_isReady" : "rx_inter_isReady";
        Map<String, Object> params = new HashMap<>();
        params.put("isReady", Boolean.valueOf(isReady));
        // The reason stays empty whenever isReady is true, so it is only attached to not-ready
        // events.
        if (reason.length() > 0) {
            params.put("reason", reason);
        }
        AnalyticsLogger.logUnitEvent(eventName, this.unitId, String.valueOf(getTemplate().getTemplateId()), offerId, requestId, params);
    }

    @Override
    public int getAdType() {
        return 287;
    }

    @NotNull
    public final AdInfo getCallbackInfo() {
        return this.callbackInfo;
    }

    @NotNull
    public final InterstitialListenerDispatcher getListener() {
        return this.listener;
    }

    @Override
    public boolean isReady() {
        // Readiness is also logged as a side effect on every call.
        return checkReady(new ReadyReportCallback(this));
    }

    @Override
    public void release() {
        // Removes the entry that the constructor added, so the activity can no longer resolve this
        // ad by its unit id.
        InterstitialControllerRegistry.INSTANCE.remove(this.unitId);
    }

    @Override
    public void show() {
        // The return value is ignored here; ShowCallback either launches the activity or reports a
        // show failure.
        checkReady(new ShowCallback(this));
    }

    @Override // ad.Ad
    public void setAdListener(@NotNull AdListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener.setListener(listener);
    }

    /**
     * These static accessors let the callback classes in this package reach the private unit id,
     * the template and the event helper.
     */
    public static final AdConfig getOffer(InterstitialAd interstitialAd) {
        return interstitialAd.getTemplate();
    }

    public static final String getUnitId(InterstitialAd interstitialAd) {
        return interstitialAd.unitId;
    }

    public static final void sendReadyResult(InterstitialAd interstitialAd, boolean fromSdk, String offerId, String requestId, boolean isReady, String reason) {
        interstitialAd.sendReadyEvent(fromSdk, offerId, requestId, isReady, reason);
    }
}
