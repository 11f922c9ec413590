/*
 * Function that resolves the activity's unit configuration from UnitSettingCache and falls back to
 * the cache's default from getDefaultIv when the unit has none, so callers always get a config.
 */
package com.alrebex.interstitial;

import app.offer.UnitSettingCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import offer.AdUnitConfig;

import org.jetbrains.annotations.NotNull;

final class LazySettingLoader extends Lambda<AdUnitConfig> implements Function0<AdUnitConfig> {


    final RXInterstitialActivity activity;

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final AdUnitConfig invoke() {
        UnitSettingCache unitSettingCache = UnitSettingCache.INSTANCE;
        // The unit id is read when this function is invoked, not at construction, so it reflects
        // the activity's state at first use.
        AdUnitConfig setting = unitSettingCache.getSetting(RXInterstitialActivity.getUnitId(this.activity));
        return setting == null ? unitSettingCache.getDefaultIv() : setting;
    }

    LazySettingLoader(RXInterstitialActivity activity) {
        super(0);
        this.activity = activity;
    }
}
