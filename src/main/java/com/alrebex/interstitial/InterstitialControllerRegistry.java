package com.alrebex.interstitial;

import java.util.HashMap;

import annotations.NonNull2;
import annotations.Nullable2;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Process-wide map from unit id to its interstitial ad. A new registration for the same unit
 * replaces the old one.
 */
public final class InterstitialControllerRegistry {
    @NonNull2
    public static final InterstitialControllerRegistry INSTANCE = new InterstitialControllerRegistry();
    @NonNull2
    private static final HashMap<String, InterstitialAd> controllers = new HashMap();

    private InterstitialControllerRegistry() {
    }

    public final void register(@NonNull2 String unitId, @NonNull2 InterstitialAd controller) {
        // HashMap is not synchronized, so calls are expected on one thread.
        controllers.put(unitId, controller);
    }

    /**
     * A null or unknown id is a no-op.
     */
    public final void remove(@Nullable2 String unitId) {
        HashMap map = controllers;
        TypeIntrinsics.asMutableMap(map).remove(unitId);
    }

    @Nullable2
    public final InterstitialAd get(@Nullable2 String unitId) {
        return (InterstitialAd)controllers.get(unitId);
    }
}
