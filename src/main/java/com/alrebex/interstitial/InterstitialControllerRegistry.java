/*
 * Keeps one process-wide map from ad unit id to InterstitialAd, reached through INSTANCE because
 * the constructor is private. register replaces any controller already stored under the same id.
 * get returns null for an id that was never registered or has been removed. remove of an absent or
 * null id does nothing.
 */
package com.alrebex.interstitial;

import java.util.HashMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.TypeIntrinsics;

public final class InterstitialControllerRegistry {
    @NonNull
    public static final InterstitialControllerRegistry INSTANCE = new InterstitialControllerRegistry();
    @NonNull
    private static final HashMap<String, InterstitialAd> controllers = new HashMap();

    private InterstitialControllerRegistry() {
    }

    public final void register(@NonNull String unitId, @NonNull InterstitialAd controller) {
        controllers.put(unitId, controller);
    }

    public final void remove(@Nullable String unitId) {
        HashMap map = controllers;
        TypeIntrinsics.asMutableMap(map).remove(unitId);
    }

    @Nullable
    public final InterstitialAd get(@Nullable String unitId) {
        return controllers.get(unitId);
    }
}
