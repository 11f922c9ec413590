/*
 * Seeks the held video player view to the stored time when run; nothing happens while no view is
 * set.
 */
package bridge.video;

final class SeekVideoTask implements Runnable
{
    final Integer time;

    SeekVideoTask(final Integer time) {
        this.time = time;
    }

    @Override
    public final void run() {
        if (VideoPlayerHolder.getVideoPlayerView() != null) {
            VideoPlayerHolder.getVideoPlayerView().seekTo(time);
        }
    }
}
