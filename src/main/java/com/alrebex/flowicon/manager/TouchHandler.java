/*
 * Forwards each touch event on a flow to that flow's TouchUtils, along with the flow's layout,
 * window manager and window layout params.
 */
package com.alrebex.flowicon.manager;

import android.view.MotionEvent;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TouchHandler implements flowcore.TouchListener {
    final Flow flow;

    TouchHandler(Flow flow) {
        this.flow = flow;
    }

    @Override
    public void onTouch(@NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        TouchUtils touchUtils = Flow.getTouchUtils(this.flow);
        // A missing touchUtils or windowManager raises Kotlin's
        // UninitializedPropertyAccessException, so both must be set on the flow before touches
        // arrive; the throw null after it is never reached.
        if (touchUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("touchUtils");
            throw null;
        } else {
            ParentFrameLayout layout = Flow.getLayout(this.flow);
            // A null layout throws NullPointerException here, so the layout must exist before any
            // touch is handled.
            Intrinsics.checkNotNull(layout);
            WindowManager windowManager = Flow.getWindowManager(this.flow);
            if (windowManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("windowManager");
                throw null;
            } else {
                WindowManager.LayoutParams layoutParams = this.flow.getLayoutParams();
                touchUtils.handleTouch(layout, event, windowManager, layoutParams);
            }
        }
    }
}
