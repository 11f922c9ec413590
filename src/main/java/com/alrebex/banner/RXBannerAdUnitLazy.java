/*
 * Builds an AdUnit from the banner's offer unit id; each invoke constructs a new instance, so any
 * reuse depends on the caller.
 */
package com.alrebex.banner;

import androidx.annotation.NonNull;

import ads.AdUnit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class RXBannerAdUnitLazy extends Lambda<AdUnit> implements Function0<AdUnit> {

    final RXBannerView banner;

    RXBannerAdUnitLazy(RXBannerView banner) {
        super(0);
        this.banner = banner;
    }

    @Override
    @NonNull
    public AdUnit invoke() {
        return new AdUnit(this.banner.mOfferBanner.getUnitId());
    }
}
