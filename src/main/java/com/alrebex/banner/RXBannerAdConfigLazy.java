/*
 * Looks up the banner's ad config template in the shared template cache by the offer banner's unit
 * id; each invoke repeats the lookup, and the result is declared non-null.
 */
package com.alrebex.banner;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import offer.AdConfig;

import app.offer.OfferTemplateCache;

import kotlin.jvm.internal.Lambda;

final class RXBannerAdConfigLazy extends Lambda<AdConfig> implements Function0<AdConfig> {

    final RXBannerView banner;

    RXBannerAdConfigLazy(RXBannerView banner) {
        super(0);
        this.banner = banner;
    }

    @Override
    @NonNull
    public AdConfig invoke() {
        return OfferTemplateCache.INSTANCE.getTemplate(this.banner.mOfferBanner.getUnitId());
    }
}
