/*
 * Creates a new BannerAdController on each invoke from the banner's request id and its template's
 * id. String.valueOf turns that id into text, and the template is read at the moment of the call.
 */
package com.alrebex.banner;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RXBannerControllerLazy extends Lambda<BannerAdController> implements Function0<BannerAdController> {

    final RXBannerView banner;

    RXBannerControllerLazy(RXBannerView banner) {
        super(0);
        this.banner = banner;
    }

    @Override
    @NonNull
    public BannerAdController invoke() {
        return new BannerAdController(this.banner.mRequestId, String.valueOf(this.banner.getMTemplate().getTemplateId()));
    }
}
