/*
 * Wraps a SplashAdLoader as a zero-argument Kotlin function that, each time it is invoked, builds
 * a new AdInfo from that loader's unit id.
 */
package com.alrebex.splash;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ads.AdInfo;

import org.jetbrains.annotations.NotNull;

final class LoaderAdInfoFactory extends Lambda<AdInfo> implements Function0<AdInfo> {
    final SplashAdLoader loader;

    @Override
    @NotNull
    public final AdInfo invoke() {
        return new AdInfo(SplashAdLoader.unitIdOf(this.loader));
    }

    LoaderAdInfoFactory(SplashAdLoader loader) {
        super(0);
        this.loader = loader;
    }
}
