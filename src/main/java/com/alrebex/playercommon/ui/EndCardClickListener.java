package com.alrebex.playercommon.ui;

import logging.Logger;

import com.alrebex.adlibrary.web.listener.RWebViewClickListener;
import com.alrebex.playercommon.business.VideoEventReporter;

/**
 * Forwards clicks inside the end-card page as ad clicks. The no-op action is passed as the
 * follow-up, so nothing else runs after reporting.
 */
public final class EndCardClickListener implements RWebViewClickListener {
    final InteractiveView interactiveView;

    EndCardClickListener(InteractiveView interactiveView) {
        this.interactiveView = interactiveView;
    }

    public void onClick() {
        Logger.debug(Logger.INSTANCE, "on end card h5 click", null, 2, null);
        VideoEventReporter reporter = InteractiveView.getEventReporter(interactiveView);
        if (reporter != null) {
            reporter.onClick(InteractiveView.getImpression(interactiveView), EmptyAction.INSTANCE);
        }
    }
}
