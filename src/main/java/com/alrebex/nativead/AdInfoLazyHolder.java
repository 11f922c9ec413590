/*
 * Lazy initializer that, each time it is invoked, builds a new AdInfo from the unit id of the
 * NativeAdLoader2 it holds, read through that loader's static getUnitId.
 */
package com.alrebex.nativead;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import ads.AdInfo;

import kotlin.jvm.internal.Lambda;

final class AdInfoLazyHolder extends Lambda<AdInfo> implements Function0<AdInfo> {
    final NativeAdLoader2 loader;

    AdInfoLazyHolder(NativeAdLoader2 loader) {
        super(0);
        this.loader = loader;
    }

    @Override
    @NonNull
    public final AdInfo invoke() {
        return new AdInfo(NativeAdLoader2.getUnitId(this.loader));
    }
}
