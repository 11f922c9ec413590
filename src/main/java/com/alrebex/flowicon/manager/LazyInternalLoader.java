/*
 * Kotlin zero-argument function that builds a new AdInfo from the flow's current unit id each time
 * it is invoked; super(0) passes that arity.
 */
package com.alrebex.flowicon.manager;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import ads.AdInfo;

import kotlin.jvm.internal.Lambda;

final class LazyInternalLoader extends Lambda<AdInfo> implements Function0<AdInfo> {
    final Flow flow;

    @Override
    @NotNull
    public final AdInfo invoke() {
        return new AdInfo(Flow.getInternal(this.flow).getUnitId());
    }

    LazyInternalLoader(Flow flow) {
        super(0);
        this.flow = flow;
    }
}
