package com.alrebex;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import util.TaskRunner;

// SDK init state (0 not started, 1 success, 2 failure, 3 running), the init listener, and the
// tasks waiting for the result.
public final class InitState {
    public static final InitState INSTANCE = new InitState();

    private static volatile int initState;
    private static volatile InitListener listener;
    private static final AtomicReference<List<Function0<?>>> callbacks =
            new AtomicReference<List<Function0<?>>>(new CopyOnWriteArrayList<Function0<?>>());

    private InitState() {
    }

    public interface InitListener {
        void onInitSuccess();

        void onInitFailure(PlayerError error);
    }

    public static int getInitState() {
        return initState;
    }

    public static void setInitState(int state) {
        initState = state;
    }

    public static InitListener getListener() {
        return listener;
    }

    static void setListener(InitListener initListener) {
        listener = initListener;
    }

    public static AtomicReference<List<Function0<?>>> getCallbacks() {
        return callbacks;
    }

    public static void failInit(InitState state) {
        TaskRunner.runAll(callbacks.get(), InitFailureAction.INSTANCE);
    }
}
