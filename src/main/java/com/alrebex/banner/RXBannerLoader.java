/*
 * Entry point for loading banners: each load checks that its reference arguments are non-null and
 * passes them to a new BannerAdLoader, which does the actual work.
 */
package com.alrebex.banner;

import android.content.Context;

import androidx.annotation.NonNull;

import ads.AdLoader;
import ads.BaseAdLoader;

import kotlin.jvm.internal.Intrinsics;

public final class RXBannerLoader extends BaseAdLoader {

    @Override
    public void load(@NonNull Context context, @NonNull String unitId, double price, @NonNull AdLoader.Listener adListener) {
        // checkNotNullParameter throws straight away when a Java caller passes null, before any
        // loader is created.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(adListener, "adListener");
        // A new BannerAdLoader is created for each load call, so calls share no state.
        new BannerAdLoader(context, unitId, price, adListener).load();
    }

    @Override
    public void load(@NonNull Context context, @NonNull String unitId, @NonNull AdLoader.Listener adListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(adListener, "adListener");
        // Without a price, the load runs with 0.0.
        load(context, unitId, 0.0d, adListener);
    }
}
