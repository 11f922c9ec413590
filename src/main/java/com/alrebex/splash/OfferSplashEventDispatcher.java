/*
 * Relays ad lifecycle events to an optional outer AdEventListener and logs most of them as
 * analytics unit events. Each event is tagged with the current offer's unit, template and offer
 * ids and the request id. setOfferSplash and setRequestId must run before dismiss or any show or
 * click event arrives, because those paths read the offer's fields. Showing also marks the offer
 * as shown and fires its impression URLs. Clicking launches an OfferJumper whose OfferJumpTracker
 * reads this object's state back through the static accessors, and only the first click fires the
 * notice URLs.
 */
package com.alrebex.splash;

import adapi.AdEventListener;

import app.analytics.AnalyticsLogger;
import app.offer.OfferSplashManager;
import app.util4.Logger2;

import com.alrebex.PlayerError;
import com.alrebex.SdkManager;

import java.util.LinkedHashMap;

import jump.OfferJumper;

import kotlin.jvm.internal.Intrinsics;

import ads.AdInfo;

import net.prinorix.RequestSender;

import offer.OfferSplash;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

public final class OfferSplashEventDispatcher implements AdEventListener {

    @Nullable
    private AdEventListener listener;

    private OfferSplash offerSplash;
    private String requestId;
    /**
     * Set on the first onAdClicked and never cleared here, so later clicks still jump but skip
     * notice reporting.
     */
    private boolean clickTracked;

    /**
     * These static readers let OfferJumpTracker fetch the private offer and request id at event
     * time.
     */
    public static final OfferSplash readOfferSplash(OfferSplashEventDispatcher dispatcher) {
        return dispatcher.offerSplash;
    }

    public static final String readRequestId(OfferSplashEventDispatcher dispatcher) {
        return dispatcher.requestId;
    }

    public final void setOfferSplash(@NotNull OfferSplash pOfferSplash) {
        Intrinsics.checkNotNullParameter(pOfferSplash, "pOfferSplash");
        this.offerSplash = pOfferSplash;
    }

    public final void setRequestId(@NotNull String pRequestId) {
        Intrinsics.checkNotNullParameter(pRequestId, "pRequestId");
        this.requestId = pRequestId;
    }

    public final void dismiss(@NotNull AdInfo adInfo, boolean way) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        // Forwards first, then logs rx_splash_dismiss with the way flag. onAdDismissed itself logs
        // nothing, so a dismissal reported only through it leaves no analytics event.
        this.onAdDismissed(adInfo);
        String unitId = offerSplash.getUnitId();
        String templateId = offerSplash.getTemplateId();
        String offerId = offerSplash.getOfferId();

        LinkedHashMap params = new LinkedHashMap();
        params.put("way", way);
        AnalyticsLogger.logUnitEvent("rx_splash_dismiss", unitId, templateId, offerId, requestId, params);
    }

    public final void setListener(@Nullable AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissed(@NotNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        AdEventListener eventListener = this.listener;
        if (eventListener != null) {
            eventListener.onAdDismissed(adInfo);
        }
    }

    @Override
    public void onShowFailed(@NotNull AdInfo adInfo, @NotNull PlayerError error) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(error, "error");

        // The outer listener is told of the failure before analytics runs, so an exception thrown
        // by it would skip the logging below.
        AdEventListener eventListener = this.listener;
        if (eventListener != null) {
            eventListener.onShowFailed(adInfo, error);
        }

        String unitId = offerSplash.getUnitId();
        String templateId = offerSplash.getTemplateId();
        String offerId = offerSplash.getOfferId();

        LinkedHashMap params = new LinkedHashMap();
        // The reason is whatever text PlayerError's toString produces.
        params.put("reason", error.toString());
        AnalyticsLogger.logUnitEvent("rx_splash_show_failure", unitId, templateId, offerId, requestId, params);
    }

    @Override
    public void onShowSuccess(@NotNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");

        AdEventListener eventListener = this.listener;
        if (eventListener != null) {
            eventListener.onShowSuccess(adInfo);
        }

        String unitId = offerSplash.getUnitId();
        String templateId = offerSplash.getTemplateId();
        String offerId = offerSplash.getOfferId();

        AnalyticsLogger.logUnitEvent("rx_splash_show_success", unitId, templateId, offerId, requestId, null);

        // Marks this offer as shown for its unit in the shared manager before the impression URLs
        // are fired.
        OfferSplashManager.INSTANCE.markShown(offerSplash.getOfferId(), offerSplash.getUnitId());

        trackImpressions(offerSplash);
    }

    @Override
    public void onAdClicked(@NotNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");

        AdEventListener eventListener = this.listener;
        if (eventListener != null) {
            eventListener.onAdClicked(adInfo);
        }

        String unitId = offerSplash.getUnitId();
        String templateId = offerSplash.getTemplateId();
        String offerId = offerSplash.getOfferId();

        LinkedHashMap params = new LinkedHashMap();
        params.put("jump_url", offerSplash.getClickUrl());
        params.put("open_type", offerSplash.getOpenType());

        AnalyticsLogger.logUnitEvent("rx_splash_click", unitId, templateId, offerId, requestId, params);

        // A new jumper and tracker are created on every click, including repeated ones.
        new OfferJumper(SdkManager.getInstance().getContext(), offerSplash.getUnitId())
                .jump(offerSplash, new OfferJumpTracker(this));

        // Click notice URLs are reported only for the first click
        if (clickTracked) return;
        // The flag is set before the requests go out, so a failure while sending still uses up the
        // single notice attempt.
        clickTracked = true;

        trackClicks(offerSplash);

        String unitId1 = offerSplash.getUnitId();
        String templateId1 = offerSplash.getTemplateId();
        String offerId1 = offerSplash.getOfferId();

        LinkedHashMap params1 = new LinkedHashMap();
        params1.put("jump_url", offerSplash.getClickUrl());
        params1.put("open_type", offerSplash.getOpenType());

        AnalyticsLogger.logUnitEvent("rx_splash_notice", unitId1, templateId1, offerId1, requestId, params1);
    }

    private void trackClicks(OfferSplash offerSplash) {
        try {
            // getNoticeUrl holds a JSON array of URL strings; for example ["u1","u2"] sends two
            // requests, u1 then u2.
            JSONArray urlArray = new JSONArray(offerSplash.getNoticeUrl());
            // A JSONException from parsing or from reading an element ends the loop silently.
            // Requests already sent for earlier elements stay sent, and nothing is sent if parsing
            // fails.
            for (int i = 0, l = urlArray.length(); i < l; i++) {
                String trackUrl = urlArray.getString(i);

                Logger2.debug$default(Logger2.INSTANCE, "on track click " + trackUrl, null, 2, null);

                RequestSender.instance.sendRequest(trackUrl);
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Runs the same loop as trackClicks over the impression URL array, once per onShowSuccess
     * call.
     */
    private void trackImpressions(OfferSplash offerSplash) {
        try {
            JSONArray urlArray = new JSONArray(offerSplash.getImpressionUrl());

            for (int i = 0, l = urlArray.length(); i < l; i++) {
                String trackUrl = urlArray.getString(i);

                Logger2.debug$default(Logger2.INSTANCE, "on track impress " + trackUrl, null, 2, null);

                RequestSender.instance.sendRequest(trackUrl);
            }
        } catch (JSONException ignored) {
        }
    }
}
