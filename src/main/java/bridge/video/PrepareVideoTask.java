/*
 * Captures prepare arguments at construction and passes them to the held video player view when
 * run, doing nothing without a view.
 */
package bridge.video;

final class PrepareVideoTask implements Runnable
{
    final String url;
    final Double initialVolume;
    final Integer timeout;

    PrepareVideoTask(final String url, final Double initialVolume, final Integer timeout) {
        this.url = url;
        this.initialVolume = initialVolume;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        if (VideoPlayerHolder.getVideoPlayerView() != null) {
            // initialVolume must be non-null, since it is unboxed and narrowed to float here.
            VideoPlayerHolder.getVideoPlayerView().prepare(this.url, initialVolume.floatValue(), timeout);
        }
    }
}
