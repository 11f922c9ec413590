/*
 * A zero-argument function that does nothing and returns Unit; its shared INSTANCE serves as a
 * no-op callback, such as the follow-up action of a click report.
 */
package com.alrebex.playercommon.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    EmptyAction() {
        super(0);
    }

    public final void invokeVoid() {}
}
