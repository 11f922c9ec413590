package com.alrebex.playercommon.ui;

import com.alrebex.playercommon.business.VideoEventReporter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Reports a pause event for the current impression. Nothing happens when the activity has no
 * reporter.
 */
final class PlaybackPauseCallback extends Lambda implements Function0 {
    final BaseVideoActivity activity;

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
        VideoEventReporter reporter = activity.getEventReporter();
        if (reporter != null) {
            reporter.onPause(activity.getImpression());
        }
    }

    PlaybackPauseCallback(BaseVideoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
