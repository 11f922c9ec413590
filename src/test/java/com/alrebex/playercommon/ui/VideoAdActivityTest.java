package com.alrebex.playercommon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alrebex.PlayerError;
import com.alrebex.playercommon.business.SourceFactoryHolder;
import com.alrebex.playercommon.business.VideoEventReporter;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import offer.AdUnitConfig;
import offer.Impression;
import offer.OfferInterstitial;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

// Video ad screen, as interstitial and reward video ads use it: the player reads the offer's video through the cache, reports the show and
// the video tracking, the progress up to the end, then shows the end card; a video that cannot be read is a failed
// show with code 9017.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoAdActivityTest {
    static Impression offer;
    static final List<String> events = new CopyOnWriteArrayList<>();
    static final VideoEventReporter reporter = new VideoEventReporter() {
        @Override
        public boolean isRewardedVideo() {
            return false;
        }

        @Override
        public void onShow(Impression shown) {
            events.add("show");
            super.onShow(shown);
        }

        @Override
        public void onNearEnd() {
            events.add("near end");
        }

        @Override
        public void onShowFailed(Impression failed, PlayerError error) {
            events.add("failed " + error.getCode());
        }
    };
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public static class TestVideoActivity extends BaseVideoActivity {
        public VideoEventReporter getPlayerCallback() {
            return reporter;
        }

        public Impression loadOffer() {
            return offer;
        }

        public AdUnitConfig provideSetting() {
            return new AdUnitConfig();
        }

        public void initView() {
        }

        public void onShowError() {
            finish();
        }

        public void onCloseClick() {
            finish();
        }

        public boolean isVideoAd() {
            return true;
        }

        public boolean isFullScreen() {
            return true;
        }
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private static OfferInterstitial offer(String videoUrl, String base) throws Exception {
        OfferInterstitial interstitial = new OfferInterstitial();
        interstitial.fromJson(new JSONObject().put("id", "v1").put("video_url", videoUrl)
                .put("video_tracking", new JSONObject().put("video_loaded", new JSONArray().put(base + "/loaded"))
                        .put("play_percentage", new JSONArray().put(new JSONObject().put("rate", 50).put("url", base + "/half")))));
        return interstitial;
    }

    @Test
    public void videoPlaysToItsEndCardAndAFailedVideoIsAFailedShow() throws Exception {
        final byte[] video = new byte[64 * 1024];
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            boolean isVideo = path.equals("/ad.mp4");
            exchange.sendResponseHeaders(isVideo ? 200 : path.equals("/gone.mp4") ? 404 : 204, isVideo ? video.length : -1);
            if (isVideo) {
                exchange.getResponseBody().write(video);
            }
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        offer = offer(base + "/ad.mp4", base);

        TestVideoActivity activity = Robolectric.buildActivity(TestVideoActivity.class,
                new Intent().putExtra("unit_id", "u1")).setup().get();
        waitFor(() -> events.contains("show") && requests.contains("/loaded"));
        assertTrue(SourceFactoryHolder.INSTANCE.isCached(app, base + "/ad.mp4"));

        waitFor(() -> activity.getProgress() == 100);
        waitFor(() -> requests.contains("/half"));
        assertEquals("[show, near end]", events.toString());
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View endCard = ((ViewGroup) root.getChildAt(0)).getChildAt(((ViewGroup) root.getChildAt(0)).getChildCount() - 2);
        assertTrue(endCard instanceof InteractiveView);
        assertEquals(View.VISIBLE, endCard.getVisibility());

        events.clear();
        offer = offer(base + "/gone.mp4", base);
        Robolectric.buildActivity(TestVideoActivity.class, new Intent().putExtra("unit_id", "u1")).setup();
        waitFor(() -> !events.isEmpty());
        assertEquals("[failed 9017]", events.toString());
    }
}
