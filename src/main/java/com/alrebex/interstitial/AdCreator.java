/*
 * Zero-argument function that builds a new InterstitialAd from the unit id and ad info of the
 * given loader, reading both through the loader's static accessors at call time.
 */
package com.alrebex.interstitial;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class AdCreator extends Lambda<InterstitialAd> implements Function0<InterstitialAd> {


    final InterstitialLoader loader;

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final InterstitialAd invoke() {
        // Each call creates a new ad, and the InterstitialAd constructor registers it in
        // InterstitialControllerRegistry under that unit id.
        return new InterstitialAd(InterstitialLoader.getUnitId(this.loader), InterstitialLoader.getAdInfo(this.loader));
    }

    AdCreator(InterstitialLoader interstitialLoader) {
        super(0);
        this.loader = interstitialLoader;
    }
}
