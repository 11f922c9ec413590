/*
 * Lazy initializer that builds a new AdInfo from the unit id of the view's mOfferNative, read when
 * it is invoked, so that field must already hold the offer.
 */
package com.alrebex.nativead;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import ads.AdInfo;

import kotlin.jvm.internal.Lambda;

final class NativeAdInfoInitializer extends Lambda<AdInfo> implements Function0<AdInfo> {
    final RXNativeView view;

    NativeAdInfoInitializer(RXNativeView view) {
        super(0);
        this.view = view;
    }

    @Override
    @NonNull
    public final AdInfo invoke() {
        return new AdInfo(this.view.mOfferNative.getUnitId());
    }
}
