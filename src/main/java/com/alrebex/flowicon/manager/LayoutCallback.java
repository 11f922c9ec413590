/*
 * Once the parent frame is ready, attaches the layout to the flow and makes it touchable. It then
 * tells the config's listener the flow is shown, and adds the layout to the window last.
 */
package com.alrebex.flowicon.manager;

import config.FlowListener;

public final class LayoutCallback implements ParentFrameLayout.LayoutListener {
    final Flow flow;
    final ParentFrameLayout layout;

    LayoutCallback(Flow flow, ParentFrameLayout layout) {
        this.flow = flow;
        this.layout = layout;
    }

    @Override
    public void onFrameReady() {
        Flow.attachLayout(this.flow, this.layout);
        Flow.getInternal(this.flow).setTouchable(true);
        FlowListener listener = Flow.getConfig(this.flow).getListener();
        if (listener != null) {
            listener.onFlowShown(Flow.getUnitId(this.flow));
        }

        Flow.addViewToWindow(this.flow, this.layout);
    }
}
