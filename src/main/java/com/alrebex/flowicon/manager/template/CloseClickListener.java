/*
 * Debounced close handler that forwards a click to whatever close callback the template holds at
 * that moment, and does nothing when none is set.
 */
package com.alrebex.flowicon.manager.template;

import android.view.View;

import com.alrebex.rcommonlib.view.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class CloseClickListener extends DebouncedClickListener {


    final RXFlowIconTemplateO flowIconTemplate;

    CloseClickListener(RXFlowIconTemplateO flowIconTemplateO) {
        super(0L, 1, null);
        this.flowIconTemplate = flowIconTemplateO;
    }

    @Override // com.alrebex.rcommonlib.view.DebouncedClickListener
    public void onDebouncedClick(@Nullable View view) {
        // The callback is read at click time rather than stored here, so a close callback replaced
        // after attaching is the one that runs.
        Function0<Unit> onCloseListener = this.flowIconTemplate.getOnCloseListener();
        if (onCloseListener != null) {
            onCloseListener.invoke();
        }
    }
}
