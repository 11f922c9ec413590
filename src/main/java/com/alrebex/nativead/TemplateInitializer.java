/*
 * Lazy initializer that looks up the AdConfig for the unit of the view's mOfferNative in
 * OfferTemplateCache when invoked, so the offer must be set before the first call.
 */
package com.alrebex.nativead;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import app.offer.OfferTemplateCache;

import kotlin.jvm.internal.Lambda;

import offer.AdConfig;

final class TemplateInitializer extends Lambda<AdConfig> implements Function0<AdConfig> {
    final RXNativeView view;

    TemplateInitializer(RXNativeView view) {
        super(0);
        this.view = view;
    }

    @Override
    @NonNull
    public final AdConfig invoke() {
        return OfferTemplateCache.INSTANCE.getTemplate(this.view.mOfferNative.getUnitId());
    }
}
