/*
 * Reports the outcome of an offer splash click jump to analytics. Each callback logs a debug line.
 * The four result callbacks then read the unit, template and offer ids, click URL and open type
 * from the owning dispatcher's current OfferSplash, along with its request id. They add the
 * content's unique id when one is available and log one named unit event. The owner's OfferSplash
 * must be set before any result callback runs, because each of them reads its fields.
 */
package com.alrebex.splash;

import app.analytics.AnalyticsLogger;
import app.util4.Logger2;

import content.AdContent;

import java.util.LinkedHashMap;
import java.util.Map;

import listener.OfferJumpListener;

import meta.AdMeta;

import org.jetbrains.annotations.Nullable;

public final class OfferJumpTracker implements OfferJumpListener {
    /**
     * The offer and request id are read from this dispatcher at callback time, so changes made to
     * it before a callback show up in that callback's event.
     */
    final OfferSplashEventDispatcher owner;

    OfferJumpTracker(OfferSplashEventDispatcher dispatcher) {
        this.owner = dispatcher;
    }

    @Override
    public void onStart(@Nullable AdContent adContent) {
        // Only logs; no analytics event is sent when the jump starts.
        Logger2.debug$default(Logger2.INSTANCE, "click onStart", null, 2, null);
    }

    @Override
    public void onClickJumpSuccess(@Nullable AdContent adContent, @Nullable AdContent.ClickResult clickResult) {
        Logger2.debug$default(Logger2.INSTANCE, "click onClickJumpSuccess", null, 2, null);
        // Stays null, and is logged as a null unique_id, when adContent or its meta is null.
        String uniqueId = null;
        // Each readOfferSplash call fetches the owner's current field again rather than caching
        // it, so all five values come from whatever OfferSplash is set when the callback runs.
        String unitId = OfferSplashEventDispatcher.readOfferSplash(this.owner).getUnitId();
        String templateId = OfferSplashEventDispatcher.readOfferSplash(this.owner).getTemplateId();
        String offerId = OfferSplashEventDispatcher.readOfferSplash(this.owner).getOfferId();
        String requestId = OfferSplashEventDispatcher.readRequestId(this.owner);
        // LinkedHashMap keeps the keys in insertion order: jump_url, open_type, unique_id.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("jump_url", OfferSplashEventDispatcher.readOfferSplash(this.owner).getClickUrl());
        params.put("open_type", OfferSplashEventDispatcher.readOfferSplash(this.owner).getOpenType());
        if (adContent != null) {
            AdMeta meta = adContent.getMeta();
            if (meta != null) {
                uniqueId = meta.getUniqueId();
            }
        }
        params.put("unique_id", uniqueId);
        // The other three result callbacks build the same ids and parameters from the same sources
        // and differ from this one only in the event name.
        AnalyticsLogger.logUnitEvent("rx_splash_jump_success", unitId, templateId, offerId, requestId, params);
    }

    @Override
    public void onClickJumpFailure(@Nullable AdContent adContent, @Nullable AdContent.ClickResult clickResult) {
        Logger2.debug$default(Logger2.INSTANCE, "click onClickJumpFailure", null, 2, null);
        String uniqueId = null;
        String unitId = OfferSplashEventDispatcher.readOfferSplash(this.owner).getUnitId();
        String templateId = OfferSplashEventDispatcher.readOfferSplash(this.owner).getTemplateId();
        String offerId = OfferSplashEventDispatcher.readOfferSplash(this.owner).getOfferId();
        String requestId = OfferSplashEventDispatcher.readRequestId(this.owner);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("jump_url", OfferSplashEventDispatcher.readOfferSplash(this.owner).getClickUrl());
        params.put("open_type", OfferSplashEventDispatcher.readOfferSplash(this.owner).getOpenType());
        if (adContent != null) {
            AdMeta meta = adContent.getMeta();
            if (meta != null) {
                uniqueId = meta.getUniqueId();
            }
        }
        params.put("unique_id", uniqueId);
        // Uses the same ids and parameter keys as the success event, so only the event name tells
        // the two outcomes apart.
        AnalyticsLogger.logUnitEvent("rx_splash_jump_failure", unitId, templateId, offerId, requestId, params);
    }

    @Override
    public void onJump2TargetSuccess(@Nullable AdContent adContent, @Nullable AdContent.ClickResult clickResult) {
        Logger2.debug$default(Logger2.INSTANCE, "click onJump2TargetSuccess", null, 2, null);
        String uniqueId = null;
        String unitId = OfferSplashEventDispatcher.readOfferSplash(this.owner).getUnitId();
        String templateId = OfferSplashEventDispatcher.readOfferSplash(this.owner).getTemplateId();
        String offerId = OfferSplashEventDispatcher.readOfferSplash(this.owner).getOfferId();
        String requestId = OfferSplashEventDispatcher.readRequestId(this.owner);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("jump_url", OfferSplashEventDispatcher.readOfferSplash(this.owner).getClickUrl());
        params.put("open_type", OfferSplashEventDispatcher.readOfferSplash(this.owner).getOpenType());
        if (adContent != null) {
            AdMeta meta = adContent.getMeta();
            if (meta != null) {
                uniqueId = meta.getUniqueId();
            }
        }
        params.put("unique_id", uniqueId);
        // Logged as a separate event from the click-jump pair, with identical parameters.
        AnalyticsLogger.logUnitEvent("rx_splash_jump_target_success", unitId, templateId, offerId, requestId, params);
    }

    @Override
    public void onJump2TargetFailure(@Nullable AdContent adContent, @Nullable AdContent.ClickResult clickResult) {
        Logger2.debug$default(Logger2.INSTANCE, "click onJump2TargetFailure", null, 2, null);
        String uniqueId = null;
        String unitId = OfferSplashEventDispatcher.readOfferSplash(this.owner).getUnitId();
        String templateId = OfferSplashEventDispatcher.readOfferSplash(this.owner).getTemplateId();
        String offerId = OfferSplashEventDispatcher.readOfferSplash(this.owner).getOfferId();
        String requestId = OfferSplashEventDispatcher.readRequestId(this.owner);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("jump_url", OfferSplashEventDispatcher.readOfferSplash(this.owner).getClickUrl());
        params.put("open_type", OfferSplashEventDispatcher.readOfferSplash(this.owner).getOpenType());
        if (adContent != null) {
            AdMeta meta = adContent.getMeta();
            if (meta != null) {
                uniqueId = meta.getUniqueId();
            }
        }
        params.put("unique_id", uniqueId);
        // A null adContent still produces this event, with unique_id set to null.
        AnalyticsLogger.logUnitEvent("rx_splash_jump_target_failure", unitId, templateId, offerId, requestId, params);
    }
}
