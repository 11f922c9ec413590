/*
 * Turns player events into activity and reporting actions. A playback error becomes a show-failed
 * report whose detail text depends on the error type. The first switch to the ready state marks
 * the activity ready, then reports tracking setup and the show. Reaching the ended state tells the
 * activity that playback ended and shows the end card. The activity's ready flag keeps the show
 * reporting to one time, even if the player returns to ready later.
 */
package com.alrebex.playercommon.ui;

import androidx.annotation.Nullable;

import com.alrebex.PlayerError;
import com.alrebex.playercommon.business.VideoEventReporter;
import com.alrebex.playercommon.exoplayer2.ExoPlaybackException;
import com.alrebex.playercommon.exoplayer2.Player;

public final class PlayerStateListener extends Player.DefaultEventListener {
    final BaseVideoActivity activity;

    PlayerStateListener(BaseVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPlayerError(@Nullable ExoPlaybackException error) {
        super.onPlayerError(error);
        if (error != null) {
            BaseVideoActivity activity = this.activity;
            int type = error.type;
            // For source, renderer or unexpected errors, the detail is the matching exception's
            // toString; any other type gives "unknown". The text is sent with the fixed code
            // string "9017".
            String detail = type != ExoPlaybackException.TYPE_SOURCE
                    ? type != ExoPlaybackException.TYPE_RENDERER
                    ? type != ExoPlaybackException.TYPE_UNEXPECTED ? "unknown" : error.getUnexpectedException().toString()
                    : error.getRendererException().toString() : error.getSourceException().toString();
            VideoEventReporter reporter = activity.getEventReporter();
            if (reporter != null) {
                reporter.onShowFailed(activity.getImpression(), new PlayerError("9017", detail));
            }
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState != Player.STATE_READY) {
            // Among states other than ready, only ended is acted on; every other state is ignored.
            if (playbackState == Player.STATE_ENDED) {
                activity.onPlaybackEnded();
                BaseVideoActivity.showEndCard(activity);
            }
        } else if (!BaseVideoActivity.isReady(activity)) {
            // The flag is set before reporting, so a later ready state skips this branch.
            BaseVideoActivity.setReady(activity, true);
            VideoEventReporter reporter = activity.getEventReporter();
            if (reporter != null) {
                // Tracking is set up before onShow is reported. The reporter is fetched again for
                // the second call.
                reporter.setUpTracking(activity.getImpression());
            }
            VideoEventReporter onShowReporter = activity.getEventReporter();
            if (onShowReporter != null) {
                onShowReporter.onShow(activity.getImpression());
            }
        }
    }
}
