/*
 * Resolves the ad-unit settings for the view's impression by looking up its unit id in the setting
 * cache, and falls back to the cache's default rewarded-video settings when that lookup finds
 * nothing.
 */
package com.alrebex.playercommon.ui;

import androidx.annotation.NonNull;

import app.offer.UnitSettingCache;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import offer.AdUnitConfig;

final class DefaultUnitProvider extends Lambda<AdUnitConfig> implements Function0<AdUnitConfig> {
    final InteractiveView interactiveView;

    @Override
    @NonNull
    public final AdUnitConfig invoke() {
        UnitSettingCache cache = UnitSettingCache.INSTANCE;
        AdUnitConfig config = cache.getSetting(InteractiveView.getImpression(interactiveView).getUnitId());
        // Because a null lookup is replaced by the default, invoke hands back the fallback rather
        // than null for unknown unit ids.
        return config == null ? cache.getDefaultRewardedVideo() : config;
    }

    DefaultUnitProvider(InteractiveView interactiveView) {
        super(0);
        this.interactiveView = interactiveView;
    }
}
