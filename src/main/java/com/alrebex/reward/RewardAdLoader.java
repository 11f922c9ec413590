/*
 * Starts a rewarded video load by creating a fresh RewardVideoLoader for each request and
 * refreshing it; the given listener receives the result.
 */
package com.alrebex.reward;

import androidx.annotation.NonNull;

import adload.AdLoadCallbacks;
import adload.BaseAdLoader;

import kotlin.jvm.internal.Intrinsics;

public final class RewardAdLoader extends BaseAdLoader {
    @Override
    public void load(@NonNull String unitId, double bid, @NonNull AdLoadCallbacks.LoadListener adListener) {
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(adListener, "adListener");
        new RewardVideoLoader(unitId, bid, adListener).refresh();
    }

    @Override
    public void load(@NonNull String unitId, @NonNull AdLoadCallbacks.LoadListener adListener) {
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(adListener, "adListener");
        // With no bid given, the load uses a bid of 0.0.
        load(unitId, 0.0d, adListener);
    }
}
