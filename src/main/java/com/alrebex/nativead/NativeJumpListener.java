/*
 * Turns click jump outcomes into analytics events for one native offer. Each of the four jump
 * callbacks logs an event under the offer's unit and offer ids and the tracker's template and
 * request ids. The extras are jump_url, open_type and the unique id of the AdInstance data, and
 * both failure callbacks also add the error message as reason. onStart only writes a debug line.
 */
package com.alrebex.nativead;

import androidx.annotation.Nullable;

import clickevents.JumpListener;

import clickstate.AdInstance;

import data.AdData;

import app.analytics.AnalyticsLogger;

import app.util4.Logger2;

import offer.OfferBase;
import offer.OfferNative;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NativeJumpListener implements JumpListener {
    final OfferNative offer;
    final NativeAdTracker tracker;

    /**
     * Package-private; NativeAdTracker.trackClick builds one for every click.
     */
    NativeJumpListener(OfferNative offer, NativeAdTracker tracker) {
        this.offer = offer;
        this.tracker = tracker;
    }

    @Override
    public void onJumpSuccess(@Nullable AdInstance adInstance, @Nullable AdInstance.JumpError jumpError) {
        Logger2.debug$default(Logger2.INSTANCE, "click onClickJumpSuccess", null, 2, null);
        String unitId = this.offer.getUnitId();
        // Ids are read from the tracker at callback time through its static getters.
        String tid = NativeAdTracker.getTemplateId(this.tracker);
        String oid = this.offer.getOfferId();
        String requestId = NativeAdTracker.getRequestId(this.tracker);
        Map map = new LinkedHashMap();
        OfferBase offerBase = this.offer;
        map.put("jump_url", offerBase.getClickUrl());
        map.put("open_type", offerBase.getOpenType());
        String id;
        // unique_id is null when either the AdInstance or its data is missing; the key is still
        // put, so it appears with a null value.
        if (adInstance != null) {
            AdData adData = adInstance.getData();
            if (adData != null) {
                id = adData.getUniqueId();
            } else {
                id = null;
            }
        } else {
            id = null;
        }
        map.put("unique_id", id);
        // Success events carry no reason even though a jumpError argument is passed.
        AnalyticsLogger.logUnitEvent("rx_native_jump_success", unitId, tid, oid, requestId, map);
    }

    @Override
    public void onJumpFailure(@Nullable AdInstance adInstance, @Nullable AdInstance.JumpError jumpError) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.debug$default(logger, "click onClickJumpFailure", null, 2, null);
        String unitId = this.offer.getUnitId();
        String tid = NativeAdTracker.getTemplateId(this.tracker);
        String oid = this.offer.getOfferId();
        String requestId = NativeAdTracker.getRequestId(this.tracker);
        Map map = new LinkedHashMap();
        OfferBase offerBase = this.offer;
        map.put("jump_url", offerBase.getClickUrl());
        map.put("open_type", offerBase.getOpenType());
        String id;
        if (adInstance != null) {
            AdData adData = adInstance.getData();
            if (adData != null) {
                id = adData.getUniqueId();
            } else {
                id = null;
            }
        } else {
            id = null;
        }
        map.put("unique_id", id);
        // reason is null when no JumpError is given and otherwise holds its errorMessage field.
        map.put("reason", jumpError != null ? jumpError.errorMessage : null);
        AnalyticsLogger.logUnitEvent("rx_native_jump_failure", unitId, tid, oid, requestId, map);
    }

    @Override
    public void onJump2TargetSuccess(@Nullable AdInstance adInstance, @Nullable AdInstance.JumpError jumpError) {
        Logger2.debug$default(Logger2.INSTANCE, "click onJump2TargetSuccess", null, 2, null);
        String unitId = this.offer.getUnitId();
        String tid = NativeAdTracker.getTemplateId(this.tracker);
        String oid = this.offer.getOfferId();
        String requestId = NativeAdTracker.getRequestId(this.tracker);
        Map map = new LinkedHashMap();
        OfferBase offerBase = this.offer;
        map.put("jump_url", offerBase.getClickUrl());
        map.put("open_type", offerBase.getOpenType());
        String id;
        if (adInstance != null) {
            AdData adData = adInstance.getData();
            if (adData != null) {
                id = adData.getUniqueId();
            } else {
                id = null;
            }
        } else {
            id = null;
        }
        map.put("unique_id", id);
        // Same extras as onJumpSuccess, logged under the jump target event name.
        AnalyticsLogger.logUnitEvent("rx_native_jump_target_success", unitId, tid, oid, requestId, map);
    }

    @Override
    public void onJump2TargetFailure(@Nullable AdInstance adInstance, @Nullable AdInstance.JumpError jumpError) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.debug$default(logger, "click onJump2TargetFailure", null, 2, null);
        String unitId = this.offer.getUnitId();
        String tid = NativeAdTracker.getTemplateId(this.tracker);
        String oid = this.offer.getOfferId();
        String requestId = NativeAdTracker.getRequestId(this.tracker);
        Map map = new LinkedHashMap();
        OfferBase offerBase = this.offer;
        map.put("jump_url", offerBase.getClickUrl());
        map.put("open_type", offerBase.getOpenType());
        String id;
        if (adInstance != null) {
            AdData adData = adInstance.getData();
            if (adData != null) {
                id = adData.getUniqueId();
            } else {
                id = null;
            }
        } else {
            id = null;
        }
        map.put("unique_id", id);
        // Same reason rule as onJumpFailure.
        map.put("reason", jumpError != null ? jumpError.errorMessage : null);
        AnalyticsLogger.logUnitEvent("rx_native_jump_target_failure", unitId, tid, oid, requestId, map);
    }

    @Override
    public void onStart(@Nullable AdInstance adInstance) {
        // No analytics event is logged when the jump starts.
        Logger2.debug$default(Logger2.INSTANCE, "click onStart", null, 2, null);
    }
}
