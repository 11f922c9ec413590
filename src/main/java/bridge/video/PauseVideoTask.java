/*
 * Pauses the held video player view when run; nothing happens while no view is set.
 */
package bridge.video;

final class PauseVideoTask implements Runnable
{
    @Override
    public final void run() {
        if (VideoPlayerHolder.getVideoPlayerView() != null) {
            VideoPlayerHolder.getVideoPlayerView().pause();
        }
    }
}
