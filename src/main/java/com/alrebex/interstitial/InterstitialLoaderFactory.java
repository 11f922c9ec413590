/*
 * Entry point that starts an interstitial load for a unit id by creating a new InterstitialLoader
 * and calling refresh on it, with results reported through the given load listener.
 */
package com.alrebex.interstitial;

import kotlin.jvm.internal.Intrinsics;

import loader.AdCallbacks;
import loader.AdLoaderFactory;

import org.jetbrains.annotations.NotNull;

public final class InterstitialLoaderFactory extends AdLoaderFactory {

    @Override // loader.AdLoaderFactory
    public void load(@NotNull String unitId, @NotNull AdCallbacks.LoadListener adListener) {
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(adListener, "adListener");
        // Without a price, the load runs with a price of 0.0.
        load(unitId, 0.0d, adListener);
    }

    @Override // loader.AdLoaderFactory
    public void load(@NotNull String unitId, double price, @NotNull AdCallbacks.LoadListener adListener) {
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(adListener, "adListener");
        // A new loader is built on every call, and the factory keeps no reference to it.
        new InterstitialLoader(unitId, price, adListener).refresh();
    }
}
