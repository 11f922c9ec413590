/*
 * Produces a Runnable that restarts playback on the captured video view. Each invoke returns a new
 * Runnable, and running it calls RoulaxVideoView.restartPlayback through the static helper.
 */
package com.alrebex.playercommon.ui;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RestartRunnableProvider extends Lambda<Runnable> implements Function0<Runnable> {
    final RoulaxVideoView videoView;

    private static final void restartVideo(RoulaxVideoView videoView) {
        // Throws if the captured view is null when the Runnable runs, before the restart is
        // attempted.
        Intrinsics.checkNotNullParameter(videoView, "this$0");
        RoulaxVideoView.restartPlayback(videoView);
    }

    @Override
    @NonNull
    public final Runnable invoke() {
        RoulaxVideoView view = this.videoView;
        return () -> restartVideo(view);
    }

    RestartRunnableProvider(RoulaxVideoView videoView) {
        super(0);
        this.videoView = videoView;
    }
}
