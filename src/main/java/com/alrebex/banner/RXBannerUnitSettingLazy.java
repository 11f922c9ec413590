/*
 * Finds the banner's unit settings in the shared settings cache under "unit_" plus the offer's
 * unit id, so unit id 42 is looked up as unit_42. It falls back to the cache's default banner
 * settings when none is stored.
 */
package com.alrebex.banner;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import offer.AdUnitConfig;

import app.offer.UnitSettingCache;

import kotlin.jvm.internal.Lambda;

final class RXBannerUnitSettingLazy extends Lambda<AdUnitConfig> implements Function0<AdUnitConfig> {

    final RXBannerView banner;

    RXBannerUnitSettingLazy(RXBannerView banner) {
        super(0);
        this.banner = banner;
    }

    @Override
    @NonNull
    public AdUnitConfig invoke() {
        UnitSettingCache unitSettingCache = UnitSettingCache.INSTANCE;
        AdUnitConfig setting = unitSettingCache.getSetting("unit_" + this.banner.mOfferBanner.getUnitId());
        return setting == null ? unitSettingCache.getDefaultBanner() : setting;
    }
}
