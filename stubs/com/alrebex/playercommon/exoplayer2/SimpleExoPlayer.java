// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): SimpleExoPlayer. A plain player with no decoder or renderer: prepare
// reads the media through its data source (so it is cached), then reports ready or the source error; while playing,
// the position follows the clock over a fixed timeline and the player ends at its end.
package com.alrebex.playercommon.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alrebex.playercommon.exoplayer2.source.ExtractorMediaSource;
import com.alrebex.playercommon.exoplayer2.upstream.DataSource;
import com.alrebex.playercommon.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    // No decoder reads the real length, so every media lasts this long.
    public static final long STAND_IN_DURATION_MS = 15000L;
    private static final long TIME_UNSET = -9223372036854775807L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<DefaultEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable endCheck = this::checkEnded;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private long playingSinceMs;
    private int generation;

    public SimpleExoPlayer(Context context) {
    }

    @Override
    public void addListener(DefaultEventListener listener) {
        listeners.add(listener);
    }

    public void prepare(final ExtractorMediaSource mediaSource) {
        final int prepared = ++generation;
        positionMs = 0;
        setState(STATE_BUFFERING);
        new Thread("SimpleExoPlayer") {
            @Override
            public void run() {
                DataSource source = mediaSource.createDataSource();
                IOException error = null;
                try {
                    source.open(new DataSpec(mediaSource.getUri()));
                    byte[] buffer = new byte[16 * 1024];
                    while (source.read(buffer, 0, buffer.length) != -1) {
                        // the bytes only pass through the source
                    }
                } catch (IOException e) {
                    error = e;
                } finally {
                    try {
                        source.close();
                    } catch (IOException ignored) {
                        // closing is best effort
                    }
                }
                final IOException failure = error;
                handler.post(() -> {
                    if (prepared != generation) {
                        return;
                    }
                    if (failure != null) {
                        ExoPlaybackException exception = ExoPlaybackException.createForSource(failure);
                        for (DefaultEventListener listener : listeners) {
                            listener.onPlayerError(exception);
                        }
                        setState(STATE_IDLE);
                    } else {
                        setState(STATE_READY);
                    }
                });
            }
        }.start();
    }

    private void setState(int state) {
        positionMs = getCurrentPosition();
        playingSinceMs = SystemClock.uptimeMillis();
        playbackState = state;
        scheduleEndCheck();
        for (DefaultEventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    private void scheduleEndCheck() {
        handler.removeCallbacks(endCheck);
        if (isPlaying()) {
            handler.postDelayed(endCheck, Math.max(0, STAND_IN_DURATION_MS - getCurrentPosition()));
        }
    }

    private void checkEnded() {
        if (isPlaying() && getCurrentPosition() >= STAND_IN_DURATION_MS) {
            setState(STATE_ENDED);
        } else {
            scheduleEndCheck();
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = getCurrentPosition();
        playingSinceMs = SystemClock.uptimeMillis();
        this.playWhenReady = playWhenReady;
        scheduleEndCheck();
        for (DefaultEventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, Math.min(positionMs, STAND_IN_DURATION_MS));
        playingSinceMs = SystemClock.uptimeMillis();
        if (playbackState == STATE_ENDED) {
            setState(STATE_READY);
        } else {
            scheduleEndCheck();
        }
    }

    @Override
    public long getCurrentPosition() {
        if (!isPlaying()) {
            return positionMs;
        }
        return Math.min(STAND_IN_DURATION_MS, positionMs + SystemClock.uptimeMillis() - playingSinceMs);
    }

    @Override
    public long getDuration() {
        return playbackState == STATE_READY || playbackState == STATE_ENDED ? STAND_IN_DURATION_MS : TIME_UNSET;
    }

    @Override
    public void stop() {
        generation++;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        generation++;
        handler.removeCallbacks(endCheck);
        listeners.clear();
        playbackState = STATE_IDLE;
    }
}
