/*
 * Lazily resolves the ad unit configuration for the activity's unit id. When the cache holds no
 * setting for that unit, it falls back to the default rewarded video setting.
 */
package com.alrebex.reward;

import androidx.annotation.NonNull;

import app.offer.UnitSettingCache;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import offer.AdUnitConfig;

final class AdSourceFactory
    extends Lambda<AdUnitConfig>
    implements Function0<AdUnitConfig> {
    final RXRewardVideoActivity activity;

    @Override
    @NonNull
    public final AdUnitConfig invoke() {
    	UnitSettingCache cache = UnitSettingCache.INSTANCE;
        AdUnitConfig setting = cache.getSetting(RXRewardVideoActivity.getUnitId(activity));
        if (setting == null) {
            setting = cache.getDefaultRewardedVideo();
        }

        return setting;
    }

    AdSourceFactory(RXRewardVideoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
