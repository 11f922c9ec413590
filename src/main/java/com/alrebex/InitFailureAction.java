/*
 * A zero-argument Kotlin function object, shared as INSTANCE, that marks initialization as failed.
 * It sets the init state to 2 and passes PlayerError's default error to the InitListener if one is
 * set. It also logs an rx_init_failure analytics event with is_first false.
 */
package com.alrebex;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.analytics.AnalyticsLogger;

final class InitFailureAction extends Lambda implements Function0 {
    public static final InitFailureAction INSTANCE = new InitFailureAction();

    InitFailureAction() {
        super(0);
    }

    public final void notifyFailure() {
        InitState.INSTANCE.setInitState(2);

        InitState.InitListener listener = InitState.getListener();
        if (listener != null) {
            listener.onInitFailure(PlayerError.Companion.defaultError());
        }

        Map<String, Object> params = new LinkedHashMap();
        params.put("is_first", false);
        AnalyticsLogger.logWithNewUserFlag("rx_init_failure", params);
    }

    @Override
    public Object invoke() {
        notifyFailure();
        return Unit.INSTANCE;
    }
}
