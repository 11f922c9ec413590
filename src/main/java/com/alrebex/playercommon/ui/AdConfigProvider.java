/*
 * Supplies an AdConfig on demand by looking up the template cache with the activity's template id,
 * read at each invoke rather than when the provider is built.
 */
package com.alrebex.playercommon.ui;

import androidx.annotation.NonNull;

import app.offer.OfferTemplateCache;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import offer.AdConfig;

final class AdConfigProvider extends Lambda<AdConfig> implements Function0<AdConfig> {
    final BaseVideoActivity activity;

    @Override
    @NonNull
    public final AdConfig invoke() {
        return OfferTemplateCache.INSTANCE.getTemplate(activity.getTemplateId());
    }

    AdConfigProvider(BaseVideoActivity activity) {
        // The arity passed to Lambda is zero, matching Function0.
        super(0);
        this.activity = activity;
    }
}
