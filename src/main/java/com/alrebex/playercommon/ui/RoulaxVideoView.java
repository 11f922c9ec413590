package com.alrebex.playercommon.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.alrebex.playercommon.exoplayer2.SimpleExoPlayer;
import com.alrebex.playercommon.exoplayer2.Player;
import com.alrebex.playercommon.exoplayer2.source.ExtractorMediaSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the player of one video ad. While it plays, the progress callback gets the percent played
 * and the seconds left every PROGRESS_INTERVAL_MS; the loading view shows until the player is
 * ready.
 */
public final class RoulaxVideoView extends FrameLayout {
    private static final long PROGRESS_INTERVAL_MS = 500L;

    private final SimpleExoPlayer player;
    private final Lazy<Runnable> restartRunnable = LazyKt.lazy(new RestartRunnableProvider(this));
    private final Runnable progressTicker = this::reportProgress;
    private Function0<ExtractorMediaSource> sourceProvider;
    private Function2<Integer, Integer, Unit> progressCallback;
    private Function0<Unit> startCallback;
    private Function0<Unit> pauseCallback;
    private View loadingView;
    private boolean prepared;
    private boolean released;

    public RoulaxVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        player = new SimpleExoPlayer(context);
        player.addListener(new Player.DefaultEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (loadingView != null) {
                    loadingView.setVisibility(playbackState == Player.STATE_BUFFERING ? VISIBLE : GONE);
                }
                removeCallbacks(progressTicker);
                if (playbackState == Player.STATE_READY && playWhenReady) {
                    post(progressTicker);
                } else if (playbackState == Player.STATE_ENDED) {
                    notifyProgress();
                }
            }
        });
    }

    public static final void restartPlayback(RoulaxVideoView view) {
        view.restartPlayback();
    }

    public final void setUp(Function0<ExtractorMediaSource> sourceProvider, Player.DefaultEventListener stateListener,
            Function2<Integer, Integer, Unit> progressCallback, Function0<Unit> startCallback,
            Function0<Unit> pauseCallback, Function0<? extends View> loadingViewProvider) {
        this.sourceProvider = sourceProvider;
        this.progressCallback = progressCallback;
        this.startCallback = startCallback;
        this.pauseCallback = pauseCallback;
        player.addListener(stateListener);
        loadingView = loadingViewProvider.invoke();
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // Starts or resumes playback; the source is prepared the first time.
    private void restartPlayback() {
        if (released || player.getPlaybackState() == Player.STATE_ENDED) {
            return;
        }
        if (!prepared) {
            prepared = true;
            player.prepare(sourceProvider.invoke());
        }
        player.setPlayWhenReady(true);
        startCallback.invoke();
    }

    public final void start() {
        post(restartRunnable.getValue());
    }

    public final void pause() {
        if (released || !player.getPlayWhenReady()) {
            return;
        }
        player.setPlayWhenReady(false);
        pauseCallback.invoke();
    }

    public final void release() {
        released = true;
        removeCallbacks(progressTicker);
        player.release();
    }

    private void reportProgress() {
        notifyProgress();
        postDelayed(progressTicker, PROGRESS_INTERVAL_MS);
    }

    private void notifyProgress() {
        long duration = player.getDuration();
        if (duration > 0) {
            long position = player.getCurrentPosition();
            int percent = (int) (position * 100 / duration);
            int secondsLeft = (int) ((duration - position + 999) / 1000);
            progressCallback.invoke(percent, secondsLeft);
        }
    }
}
