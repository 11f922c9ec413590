/*
 * Stores a millisecond interval and, when run, sets it as the progress event interval of the held
 * video player view if one exists.
 */
package bridge.video;

final class SetProgressIntervalTask implements Runnable
{
    final Integer milliseconds;

    SetProgressIntervalTask(final Integer milliseconds) {
        this.milliseconds = milliseconds;
    }

    @Override
    public final void run() {
        if (VideoPlayerHolder.getVideoPlayerView() != null) {
            VideoPlayerHolder.getVideoPlayerView().setProgressEventInterval(milliseconds);
        }
    }
}
