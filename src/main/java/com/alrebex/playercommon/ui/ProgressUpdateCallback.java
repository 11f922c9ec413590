/*
 * Receives progress updates as a two-argument function. It stores the progress on the activity,
 * then pushes the activity's progress to the circular view, the horizontal bar and the event
 * reporter. The circular view is also labelled with the total as text. invoke unboxes both Number
 * arguments and forwards them to updateProgress.
 */
package com.alrebex.playercommon.ui;

import android.widget.ProgressBar;

import com.alrebex.playercommon.business.VideoEventReporter;
import com.alrebex.rcommonlib.view.CircleProgressView;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

final class ProgressUpdateCallback extends Lambda implements Function2 {
    final BaseVideoActivity activity;
    final CircleProgressView progressView;
    final ProgressBar progressBar;

    public final void updateProgress(int progress, int total) {
        activity.setCurrentProgress(progress);
        // The value is read back through getProgress after it is stored, so both views and the
        // report use the activity's stored value.
        progressView.setProgress(activity.getProgress(), String.valueOf(total));
        progressBar.setProgress(activity.getProgress());
        VideoEventReporter reporter = activity.getEventReporter();
        if (reporter != null) {
            reporter.onProgressChanged(activity.getImpression(), activity.getProgress());
        }
    }

    @Override
    public Object invoke(Object progress, Object total) {
        // Both arguments must be Number instances, or the casts throw ClassCastException.
        updateProgress(((Number) progress).intValue(), ((Number) total).intValue());
        return Unit.INSTANCE;
    }

    ProgressUpdateCallback(BaseVideoActivity activity, CircleProgressView progressView, ProgressBar progressBar) {
        super(2);
        this.activity = activity;
        this.progressView = progressView;
        this.progressBar = progressBar;
    }
}
