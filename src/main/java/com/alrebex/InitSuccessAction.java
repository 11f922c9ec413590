/*
 * A zero-argument Kotlin function object, shared as INSTANCE, that InitCallback runs after a
 * status 1 reply. It notifies the InitListener, if any, and logs rx_init_success with is_first
 * true. It leaves the init state alone, since InitCallback has already set it.
 */
package com.alrebex;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.analytics.AnalyticsLogger;

final class InitSuccessAction extends Lambda implements Function0 {
    public static final InitSuccessAction INSTANCE = new InitSuccessAction();

    InitSuccessAction() {
        super(0);
    }

    public final void notifySuccess() {
        InitState.InitListener listener = InitState.getListener();
        if (listener != null) {
            listener.onInitSuccess();
        }
        Map<String, Object> params = new LinkedHashMap();
        params.put("is_first", true);
        AnalyticsLogger.logWithNewUserFlag("rx_init_success", params);
    }

    @Override
    public Object invoke() {
        notifySuccess();
        return Unit.INSTANCE;
    }
}
