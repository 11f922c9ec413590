/*
 * Debounced click handler that forwards a click to whatever click callback the template holds at
 * that moment, and does nothing when none is set.
 */
package com.alrebex.flowicon.manager.template;

import android.view.View;

import com.alrebex.rcommonlib.view.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class ActionClickListener extends DebouncedClickListener {


    final RXFlowIconTemplateO flowIconTemplate;

    ActionClickListener(RXFlowIconTemplateO flowIconTemplateO) {
        super(0L, 1, null);
        this.flowIconTemplate = flowIconTemplateO;
    }

    @Override // com.alrebex.rcommonlib.view.DebouncedClickListener
    public void onDebouncedClick(@Nullable View view) {
        // The callback is read at click time rather than captured in the constructor, so a
        // callback set after this listener is attached still takes effect.
        Function0<Unit> onClickListener = this.flowIconTemplate.getOnClickListener();
        if (onClickListener != null) {
            onClickListener.invoke();
        }
    }
}
