/*
 * Starts playback on the held video player view, skipping when none exists.
 */
package bridge.video;

final class PlayVideoTask implements Runnable
{
    @Override
    public final void run() {
        if (VideoPlayerHolder.getVideoPlayerView() != null) {
            VideoPlayerHolder.getVideoPlayerView().play();
        }
    }
}
