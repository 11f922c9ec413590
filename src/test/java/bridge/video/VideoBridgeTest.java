package bridge.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.unity3d.splash.IUnityAdsListener;
import com.unity3d.splash.UnityAds;
import com.unity3d.splash.services.ads.video.VideoPlayerView;
import com.unity3d.splash.services.core.webview.bridge.WebViewCallback;

import events.EventTarget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

// Video web bridge: the web view's calls drive the video player view on the UI thread, tell the ads listeners
// and forward events, and each call is answered.
@RunWith(RobolectricTestRunner.class)
public class VideoBridgeTest {
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final IUnityAdsListener listener = new IUnityAdsListener() {
        public void onUnityAdsReady(String placementId) { heard.add("ready " + placementId); }
        public void onUnityAdsStart(String placementId) { heard.add("start " + placementId); }
        public void onUnityAdsFinish(String placementId, String result) { heard.add("finish " + placementId + " " + result); }
        public void onUnityAdsClick(String placementId) { heard.add("click " + placementId); }
        public void onUnityAdsPlacementStateChanged(String placementId, String oldState, String newState) {
            heard.add("state " + placementId + " " + oldState + ">" + newState);
        }
        public void onUnityAdsError(String error, String message) { heard.add("error " + error + " " + message); }
    };

    @After
    public void tearDown() {
        UnityAds.removeListener(listener);
        EventTarget.setReceiver(null);
        VideoPlayerHolder.setVideoPlayerView(null);
    }

    @Test
    public void webViewCallsReachPlayerListenersAndReceiver() {
        VideoPlayerView view = new VideoPlayerView(RuntimeEnvironment.getApplication());
        VideoPlayerHolder.setVideoPlayerView(view);
        WebViewCallback answer = new WebViewCallback();
        VideoPlayerHolder.prepare("file:///ad.mp4", 0.5, 1000, answer);
        VideoPlayerHolder.play(new WebViewCallback());
        VideoPlayerHolder.seekTo(1200, new WebViewCallback());
        VideoPlayerHolder.setProgressEventInterval(250, new WebViewCallback());
        ShadowLooper.idleMainLooper();
        ShadowVideoView shadow = shadowOf(view);
        assertEquals("file:///ad.mp4", shadow.getVideoPath());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals(1200, view.getCurrentPosition());
        assertEquals(250, view.getProgressEventInterval());
        assertEquals(0.5f, view.getVolume(), 0f);
        assertTrue(answer.isInvoked());
        VideoPlayerHolder.pause(new WebViewCallback());
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());

        UnityAds.addListener(listener);
        UiDispatchBridge.runSingleOnUi("p1", new WebViewCallback());
        UiDispatchBridge.runOtherOnUi("p1", new WebViewCallback());
        UiDispatchBridge.runPairOnUi("p1", "COMPLETED", new WebViewCallback());
        UiDispatchBridge.runKeyOnUi("p1", new WebViewCallback());
        UiDispatchBridge.runTripleOnUi("p1", "WAITING", "READY", new WebViewCallback());
        UiDispatchBridge.runNamedPairOnUi("INTERNAL_ERROR", "boom", new WebViewCallback());
        // Nothing reaches the listeners before the UI thread runs.
        assertTrue(heard.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals("[ready p1, start p1, finish p1 COMPLETED, click p1, state p1 WAITING>READY, error INTERNAL_ERROR boom]",
                heard.toString());

        heard.clear();
        EventTarget.setReceiver(new EventTarget.Receiver() {
            public void onPair(String first, String second) { heard.add(first + "+" + second); }
            public void onOne(String value) { heard.add("one " + value); }
            public void onOther(String value) { heard.add("other " + value); }
        });
        WebViewCallback forwarded = new WebViewCallback();
        ForwardBridge.forwardPair("a", "b", forwarded);
        ForwardBridge.forwardOne("c", new WebViewCallback());
        ForwardBridge.forwardOther("d", new WebViewCallback());
        assertEquals("[a+b, one c, other d]", heard.toString());
        assertTrue(forwarded.isInvoked());
    }
}
