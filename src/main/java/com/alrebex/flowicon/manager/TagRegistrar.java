/*
 * Registration callback that puts the flow into FlowManager's map under its tag, and only when
 * registration succeeded.
 */
package com.alrebex.flowicon.manager;

public final class TagRegistrar implements Flow.RegisterCallback {
    final String tag;
    final Flow view;

    TagRegistrar(String tag, Flow view) {
        this.tag = tag;
        this.view = view;
    }

    @Override
    public void onRegistered(boolean registered) {
        if (registered) {
            FlowManager.getFlows().put(this.tag, this.view);
        }

    }
}
