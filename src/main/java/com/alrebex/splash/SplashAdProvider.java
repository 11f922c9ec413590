/*
 * Entry point for splash loads. Each load call builds a fresh SplashAdLoader around a
 * ForwardingSplashListener and runs its refresh() as a TaskExecutor task, so the caller's thread
 * returns before any cache or network work. The three-argument overload passes template id 0.
 */
package com.alrebex.splash;

import tasks.TaskExecutor;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import api.AdListeners;
import api.AdProvider;

/**
 * Provides splash ads instances.
 *
 */
public final class SplashAdProvider extends AdProvider {

    @Override
    public void load(@NonNull final String unitId, final int timeout, final double templateId,
                     @NonNull final AdListeners.SplashListener adListener) {
        TaskExecutor.execute(() -> loadSplash(
                unitId, timeout, templateId, adListener));
    }

    @Override
    public void load(@NonNull String unitId, int timeout,
                     @NonNull AdListeners.SplashListener adListener) {
        load(unitId, timeout, 0, adListener);
    }

    private static void loadSplash(
            String unitId, int timeout, double templateId, AdListeners.SplashListener adListener) {
        Intrinsics.checkNotNullParameter(unitId, "$unitId");
        Intrinsics.checkNotNullParameter(adListener, "$adListener");
        // Because each call gets a new loader, its status checks guard only that loader's own
        // refreshes, not concurrent loads of the same unit.
        new SplashAdLoader(unitId, timeout, templateId, new ForwardingSplashListener(adListener))
                .refresh();
    }
}
