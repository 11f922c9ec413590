/*
 * Reports a resume event for the activity's current impression, and does nothing when the activity
 * has no event reporter. invoke runs invokeVoid and returns Unit so the class can serve as a
 * Function0.
 */
package com.alrebex.playercommon.ui;

import com.alrebex.playercommon.business.VideoEventReporter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class PlaybackStartCallback extends Lambda implements Function0 {
    final BaseVideoActivity activity;

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
        VideoEventReporter reporter = activity.getEventReporter();
        if (reporter != null) {
            reporter.onResume(activity.getImpression());
        }
    }

    PlaybackStartCallback(BaseVideoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
