package com.alrebex.banner;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import ads.AdInfo;

/**
 * Supplies an AdInfo built from the loader's unit id each time it is invoked.
 */
final class BannerInfoInitializer extends Lambda<AdInfo> implements Function0<AdInfo> {
    final BannerAdLoader loader;

    @Override
    @NonNull
    public final AdInfo invoke() {
        return new AdInfo(BannerAdLoader.getUnitId(this.loader));
    }

    BannerInfoInitializer(BannerAdLoader loader) {
        super(0);
        this.loader = loader;
    }

}
