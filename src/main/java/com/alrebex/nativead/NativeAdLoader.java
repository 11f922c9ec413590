/*
 * Starts native ad loads: each loadAd call builds a fresh NativeAdLoader2 for the unit, applies
 * the request count and calls refresh, keeping no state of its own. The overload without a ratio
 * forwards with 0.0.
 */
package com.alrebex.nativead;

import android.content.Context;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import api.AdCallbacks;
import api.AdLoader;

public final class NativeAdLoader extends AdLoader {
    @Override
    public void loadAd(@NonNull Context context, @NonNull String unitId, int requestCount, double ratio, @NonNull AdCallbacks.AdListener adListener) {
        // A null argument throws here, before any loader is created.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(adListener, "adListener");
        (new NativeAdLoader2(context, unitId, ratio, adListener)).setRequestCount(requestCount).refresh();
    }

    @Override
    public void loadAd(@NonNull Context context, @NonNull String unitId, int requestCount, @NonNull AdCallbacks.AdListener adListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(adListener, "adListener");
        this.loadAd(context, unitId, requestCount, 0.0D, adListener);
    }
}
