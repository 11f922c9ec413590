/*
 * Creates a new RewardVideoController from the loader's unit id and ad info on each call; the
 * controller's constructor registers it in RewardControllerRegistry under that unit id.
 */
package com.alrebex.reward;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RewardVideoAdFactory
    extends Lambda<RewardVideoController>
    implements Function0<RewardVideoController> {
    final RewardVideoLoader loader;

    @Override
    @NonNull
    public final RewardVideoController invoke() {
        return new RewardVideoController(RewardVideoLoader.unitIdOf(loader),
                RewardVideoLoader.adInfoOf(loader));
    }

    RewardVideoAdFactory(RewardVideoLoader loader) {
        super(0);
        this.loader = loader;
    }
}
