/*
 * Keeps one floating flow per unit in a static concurrent map and routes show, hide and removal
 * requests to it by the InternalFlow's unit id. createFlow builds a Flow and registers it with a
 * TagRegistrar, which puts the flow in the map only if registration succeeds. A tag already in the
 * map instead reports error 9012 to the config's listener. removeFinishedFlow disposes a flow only
 * when its activity is finishing and the flow's window token matches that activity's decor view
 * token.
 */
package com.alrebex.flowicon.manager;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;

import config.FlowConfig;
import config.FlowListener;

import flowcore.InternalFlow;

import java.util.concurrent.ConcurrentHashMap;

import ads.AdInfo;

import kotlin.jvm.internal.Intrinsics;

public final class FlowManager {
    @NotNull
    public static final FlowManager INSTANCE = new FlowManager();
    @NotNull
    private static final ConcurrentHashMap<String, Flow> flows = new ConcurrentHashMap<>();

    private FlowManager() {
    }

    public static final ConcurrentHashMap getFlows() {
        return flows;
    }

    public final void hideFlow(@NotNull InternalFlow internal) {
        Intrinsics.checkNotNullParameter(internal, "internal");
        Flow flow = this.findFlow(internal.getUnitId());
        if (flow != null) {
            // 8 is View.GONE; an unknown unit id is ignored.
            flow.setVisibility(8);
        }

    }

    public final void showFlow(@NotNull InternalFlow internal) {
        Intrinsics.checkNotNullParameter(internal, "internal");
        Flow flow = this.findFlow(internal.getUnitId());
        if (flow != null) {
            // 0 is View.VISIBLE.
            flow.setVisibility(0);
        }

    }

    private final Flow findFlow(String tag) {
        return flows.get(tag);
    }

    public final void createFlow(@NotNull Activity activity, @NotNull String tag, @NotNull View layoutView, @NotNull FlowConfig config, @NotNull InternalFlow internal) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(layoutView, "layoutView");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(internal, "internal");
        // Only registered flows are in the map, so a tag whose registration reported false can be
        // created again.
        if (!this.hasFlow(tag)) {
            Flow flow = new Flow(activity, layoutView, config, internal);
            flow.register(new TagRegistrar(tag, flow));
        } else {
            FlowListener listener = config.getListener();
            if (listener != null) {
                AdInfo adInfo = new AdInfo(internal.getUnitId());
                // Without a listener a duplicate tag is dropped silently and no second flow is
                // built.
                com.alrebex.PlayerError error = new com.alrebex.PlayerError("9012", "Tag exception. You can not use same unit to create flow.");
                listener.onFlowError(adInfo, error);
            }
        }

    }

    public final void removeFlow(@NotNull InternalFlow internal) {
        Intrinsics.checkNotNullParameter(internal, "internal");
        Flow flow = this.findFlow(internal.getUnitId());
        if (flow != null) {
            flow.dispose();
        }

        // Removal runs even when no flow was found; removing a missing key leaves the map
        // unchanged.
        flows.remove(internal.getUnitId());
    }

    public final void removeFinishedFlow(@NotNull Activity activity, @NotNull InternalFlow internal) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(internal, "internal");
        // Nothing happens unless the activity is finishing.
        if (activity.isFinishing()) {
            Flow flow = this.findFlow(internal.getUnitId());
            if (flow != null) {
                WindowManager.LayoutParams params = flow.getLayoutParams();
                if (params != null) {
                    IBinder token = params.token;
                    if (token != null) {
                        Window window = activity.getWindow();
                        View decorView;
                        IBinder windowToken;
                        if (window != null && (decorView = window.getDecorView()) != null) {
                            windowToken = decorView.getWindowToken();
                        } else {
                            windowToken = null;
                        }
                        // Only remove the flow attached to this activity's window
                        if (Intrinsics.areEqual(token, windowToken)) {
                            INSTANCE.removeFlow(internal);
                        }
                    }
                }
            }
        }

    }

    private final boolean hasFlow(String tag) {
        return flows.containsKey(tag);
    }
}
