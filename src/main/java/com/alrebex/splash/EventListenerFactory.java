/*
 * Stateless Function0 singleton: each invoke() builds a new OfferSplashEventDispatcher, so callers
 * never share one dispatcher through this factory. The 0 passed to Lambda is its arity.
 */
package com.alrebex.splash;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Creates a new splash event dispatcher.
 */
final class EventListenerFactory extends Lambda<OfferSplashEventDispatcher>
        implements Function0<OfferSplashEventDispatcher> {

    public static final EventListenerFactory INSTANCE = new EventListenerFactory();

    EventListenerFactory() {
        super(0);
    }

    @Override
    @NonNull
    public final OfferSplashEventDispatcher invoke() {
        return new OfferSplashEventDispatcher();
    }
}
