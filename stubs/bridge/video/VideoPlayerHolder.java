// Stand-in for the Unity Ads SDK (shaded as com.unity3d.splash): its VideoPlayer web view API (shaded into bridge.video), which holds the
// player view and runs the project's video tasks on the UI thread.
package bridge.video;

import com.unity3d.splash.services.ads.video.VideoPlayerView;
import com.unity3d.splash.services.core.webview.bridge.WebViewCallback;
import com.unity3d.splash.services.core.webview.bridge.WebViewExposed;

import ui.UiHandler;

public final class VideoPlayerHolder {
    private static VideoPlayerView videoPlayerView;

    private VideoPlayerHolder() {
    }

    public static VideoPlayerView getVideoPlayerView() {
        return videoPlayerView;
    }

    public static void setVideoPlayerView(VideoPlayerView view) {
        videoPlayerView = view;
    }

    @WebViewExposed
    public static void prepare(String url, Double initialVolume, Integer timeout, WebViewCallback callback) {
        UiHandler.runOnUiThread(new PrepareVideoTask(url, initialVolume, timeout));
        callback.invoke(url);
    }

    @WebViewExposed
    public static void play(WebViewCallback callback) {
        UiHandler.runOnUiThread(new PlayVideoTask());
        callback.invoke();
    }

    @WebViewExposed
    public static void pause(WebViewCallback callback) {
        UiHandler.runOnUiThread(new PauseVideoTask());
        callback.invoke();
    }

    @WebViewExposed
    public static void stop(WebViewCallback callback) {
        UiHandler.runOnUiThread(new StopVideoTask());
        callback.invoke();
    }

    @WebViewExposed
    public static void seekTo(Integer time, WebViewCallback callback) {
        UiHandler.runOnUiThread(new SeekVideoTask(time));
        callback.invoke();
    }

    @WebViewExposed
    public static void setProgressEventInterval(Integer milliseconds, WebViewCallback callback) {
        UiHandler.runOnUiThread(new SetProgressIntervalTask(milliseconds));
        callback.invoke();
    }
}
