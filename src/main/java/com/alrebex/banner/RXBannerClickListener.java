/*
 * Receives the click-flow callbacks for one banner offer and turns each jump outcome into a unit
 * analytics event. Every event carries the unit and offer ids from the OfferBanner and the
 * template and request ids from the BannerAdController. It also carries a map of jump URL, open
 * type and the clicked ad's unique id. The two failure callbacks add the result's error message as
 * the reason, and onStart only writes a debug line.
 */
package com.alrebex.banner;

import androidx.annotation.Nullable;

import offer.OfferBanner;

import callback.ClickCallback;

import click.AdClick;

import data.AdData;

import app.analytics.AnalyticsLogger;

import app.util4.Logger2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RXBannerClickListener implements ClickCallback {

    final OfferBanner offerAd;
    /**
     * Source of the template and request ids, read through its static accessors on every callback.
     */
    final BannerAdController bannerInfo;

    RXBannerClickListener(OfferBanner offerBanner, BannerAdController bannerAdController) {
        this.offerAd = offerBanner;
        this.bannerInfo = bannerAdController;
    }

    @Override
    public void onClickJumpSuccess(@Nullable AdClick clickAd, @Nullable AdClick.Result clickInfo) {
        Logger2.debug(Logger2.INSTANCE, "click onClickJumpSuccess", null, 2, null);
        String unitId = this.offerAd.getUnitId();
        String templateId = BannerAdController.getTemplateId(this.bannerInfo);
        String offerId = this.offerAd.getOfferId();
        String requestId = BannerAdController.getRequestId(this.bannerInfo);
        // LinkedHashMap iterates its keys in the order they were put.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("jump_url", this.offerAd.getClickUrl());
        map.put("open_type", this.offerAd.getOpenType());
        // Stays null when either the click or its ad data is missing; the unique_id key is still
        // put with a null value, so this map always has the same keys.
        String uniqueId = null;
        if (clickAd != null) {
            AdData adData = clickAd.getAdData();
            if (adData != null) {
                uniqueId = adData.getUniqueId();
            }
        }
        map.put("unique_id", uniqueId);
        // The unit, template, offer and request ids are passed as separate arguments, while the
        // map carries the click details.
        AnalyticsLogger.logUnitEvent("rx_banner_jump_success", unitId, templateId, offerId, requestId, map);
    }

    @Override
    public void onClickJumpFailure(@Nullable AdClick clickAd, @Nullable AdClick.Result clickInfo) {
        Logger2.debug(Logger2.INSTANCE, "click onClickJumpFailure", null, 2, null);
        String unitId = this.offerAd.getUnitId();
        String templateId = BannerAdController.getTemplateId(this.bannerInfo);
        String offerId = this.offerAd.getOfferId();
        String requestId = BannerAdController.getRequestId(this.bannerInfo);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("jump_url", this.offerAd.getClickUrl());
        map.put("open_type", this.offerAd.getOpenType());
        String uniqueId = null;
        if (clickAd != null) {
            AdData adData = clickAd.getAdData();
            if (adData != null) {
                uniqueId = adData.getUniqueId();
            }
        }
        map.put("unique_id", uniqueId);
        // The reason is null when no result object is supplied, so a failure can be logged without
        // one.
        map.put("reason", clickInfo == null ? null : clickInfo.errorMessage);
        AnalyticsLogger.logUnitEvent("rx_banner_jump_failure", unitId, templateId, offerId, requestId, map);
    }

    @Override
    public void onJump2TargetSuccess(@Nullable AdClick clickAd, @Nullable AdClick.Result clickInfo) {
        // Builds the same map as onClickJumpSuccess; only the event name differs.
        Logger2.debug(Logger2.INSTANCE, "click onJump2TargetSuccess", null, 2, null);
        String unitId = this.offerAd.getUnitId();
        String templateId = BannerAdController.getTemplateId(this.bannerInfo);
        String offerId = this.offerAd.getOfferId();
        String requestId = BannerAdController.getRequestId(this.bannerInfo);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("jump_url", this.offerAd.getClickUrl());
        map.put("open_type", this.offerAd.getOpenType());
        String uniqueId = null;
        if (clickAd != null) {
            AdData adData = clickAd.getAdData();
            if (adData != null) {
                uniqueId = adData.getUniqueId();
            }
        }
        map.put("unique_id", uniqueId);
        AnalyticsLogger.logUnitEvent("rx_banner_jump_target_success", unitId, templateId, offerId, requestId, map);
    }

    @Override
    public void onJump2TargetFailure(@Nullable AdClick clickAd, @Nullable AdClick.Result clickInfo) {
        // Mirrors onClickJumpFailure, including the reason entry, under its own event name.
        Logger2.debug(Logger2.INSTANCE, "click onJump2TargetFailure", null, 2, null);
        String unitId = this.offerAd.getUnitId();
        String templateId = BannerAdController.getTemplateId(this.bannerInfo);
        String offerId = this.offerAd.getOfferId();
        String requestId = BannerAdController.getRequestId(this.bannerInfo);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("jump_url", this.offerAd.getClickUrl());
        map.put("open_type", this.offerAd.getOpenType());
        String uniqueId = null;
        if (clickAd != null) {
            AdData adData = clickAd.getAdData();
            if (adData != null) {
                uniqueId = adData.getUniqueId();
            }
        }
        map.put("unique_id", uniqueId);
        // Same null rule for the reason as in onClickJumpFailure.
        map.put("reason", clickInfo == null ? null : clickInfo.errorMessage);
        AnalyticsLogger.logUnitEvent("rx_banner_jump_target_failure", unitId, templateId, offerId, requestId, map);
    }

    @Override
    public void onStart(@Nullable AdClick clickAd) {
        // No analytics event is logged when a click starts; only the debug line is written.
        Logger2.debug(Logger2.INSTANCE, "click onStart", null, 2, null);
    }
}
