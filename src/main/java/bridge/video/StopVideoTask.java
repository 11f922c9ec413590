/*
 * Stops the held video player view when run, if one is present.
 */
package bridge.video;

final class StopVideoTask implements Runnable
{
    @Override
    public final void run() {
        if (VideoPlayerHolder.getVideoPlayerView() != null) {
            VideoPlayerHolder.getVideoPlayerView().stop();
        }
    }
}
