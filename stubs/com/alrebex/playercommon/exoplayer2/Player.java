// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): Player (obfuscated as Player); a_2 is Player.DefaultEventListener.
package com.alrebex.playercommon.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    abstract class a_2 {
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        // onPlayerError.
        public void a(ExoPlaybackException error) {
        }
    }

    void addListener(a_2 listener);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    void stop();

    void release();
}
