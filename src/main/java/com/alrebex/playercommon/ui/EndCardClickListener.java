/*
 * Handles clicks inside the end card's web page by logging a debug message and reporting a click
 * for the view's impression, with a no-op action passed as the follow-up.
 */
package com.alrebex.playercommon.ui;

import app.util4.Logger2;

import listener.WebViewClickListener;
import com.alrebex.playercommon.business.VideoEventReporter;

public final class EndCardClickListener implements WebViewClickListener {
    final InteractiveView interactiveView;

    EndCardClickListener(InteractiveView interactiveView) {
        this.interactiveView = interactiveView;
    }

    public void onWebViewClick() {
        Logger2.debug$default(Logger2.INSTANCE, "on end card h5 click", null, 2, null);
        VideoEventReporter reporter = InteractiveView.getEventReporter(interactiveView);
        // When the view has no event reporter, the click is only logged.
        if (reporter != null) {
            reporter.onClick(InteractiveView.getImpression(interactiveView), EmptyAction.INSTANCE);
        }
    }
}
