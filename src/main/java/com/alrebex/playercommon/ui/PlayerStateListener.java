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

    /**
     * Reports playback errors under code "9017". The detail text is taken from whichever cause
     * matches the error type. A null error only runs the superclass handling.
     */
    @Override
    public void onPlayerError(@Nullable ExoPlaybackException error) {
        super.onPlayerError(error);
        if (error != null) {
            BaseVideoActivity activity = this.activity;
            int type = error.type;
            // 0: source, 1: renderer, 2: unexpected
            String detail = type != 0
                    ? type != 1 ? type != 2 ? "unknown" : error.getUnexpectedException().toString()
                    : error.getRendererException().toString() : error.getSourceException().toString();
            VideoEventReporter reporter = activity.getEventReporter();
            if (reporter != null) {
                reporter.onShowFailed(activity.getImpression(), new PlayerError("9017", detail));
            }
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 3: ready, 4: ended
        if (playbackState != 3) {
            // Reaching the ended state shows the end card every time it arrives. There is no
            // one-shot guard here.
            if (playbackState == 4) {
                activity.onPlaybackEnded();
                BaseVideoActivity.showEndCard(activity);
            }
        } else if (!BaseVideoActivity.isReady(activity)) {
            BaseVideoActivity.setReady(activity, true);
            VideoEventReporter reporter = activity.getEventReporter();
            if (reporter != null) {
                reporter.setUpTracking(activity.getImpression());
            }
            // The reporter is fetched again rather than reused, so a change made during
            // setUpTracking is picked up.
            VideoEventReporter onShowReporter = activity.getEventReporter();
            if (onShowReporter != null) {
                onShowReporter.onShow(activity.getImpression());
            }
        }
    }
}
