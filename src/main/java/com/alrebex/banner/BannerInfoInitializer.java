package com.alrebex.banner;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import ads.AdInfo;

/**
 * Supplies an AdInfo built from the tracker's config each time it is invoked.
 */
final class BannerInfoInitializer extends Lambda<AdInfo> implements Function0<AdInfo> {
    final BannerAdLoader tracker;

    @Override
    @NonNull
    public final AdInfo invoke() {
        return new AdInfo(BannerAdLoader.getAdjustConfig(this.tracker));
    }

    BannerInfoInitializer(BannerAdLoader adjustTracker) {
        super(0);
        this.tracker = adjustTracker;
    }

}
