package com.alrebex.reward;

import static com.alrebex.AdServerStandIn.waitForDownloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.alrebex.AdSdk;
import com.alrebex.AdServerStandIn;
import com.alrebex.PlayerError;

import ads.AdInfo;
import ads.AdLoader;
import rewardvideo.RewardVideoAd;
import rewardvideo.RewardVideoEventCallback;

// A reward video loads from the ad server stand-in once its video is preloaded, is ready,
// shows in RXRewardVideoActivity (impression ping), earns the reward near the end and closes.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoAdTest {
    private AdServerStandIn server;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        // Android installs the manifest's provider when the app starts.
        org.robolectric.Robolectric.setupContentProvider(com.alrebex.RSDKInitializer.class,
                "com.dravorio.merge.firing.rsdkinitializer");
        server = new AdServerStandIn("app-25");
        server.units.put("2501", 94);
        server.files.put("/v.mp4", new byte[64 * 1024]);
        List<org.json.JSONObject> offers = new ArrayList<>();
        offers.add(server.offer("r1").put("video_url", server.base() + "/v.mp4"));
        server.offers.put("2501", offers);
        AdSdk.INSTANCE.init("app-25", new AdSdk.InitListener() {
            @Override
            public void onInitSuccess() {
                events.add("init");
            }

            @Override
            public void onInitFailed(PlayerError error) {
                events.add("init failed");
            }
        });
        waitForDownloads(() -> !events.isEmpty());
        assertEquals("init", events.remove(0));
    }

    @After
    public void tearDown() {
        server.stop();
    }


    @Test
    public void loadShowRewardClose() throws Exception {
        RewardVideoAd[] loaded = new RewardVideoAd[1];
        AdSdk.INSTANCE.getLoader().load("2501", 0.0, new AdLoader.RewardLoadCallback() {
            @Override
            public void onLoadSuccess(AdInfo adInfo, RewardVideoAd ad) {
                loaded[0] = ad;
            }

            @Override
            public void onLoadFailure(AdInfo adInfo, PlayerError error) {
                events.add("load failed " + error);
            }
        });
        waitForDownloads(() -> loaded[0] != null || !events.isEmpty());
        assertEquals(Collections.emptyList(), events);
        assertTrue(loaded[0].isReady());

        loaded[0].setEventListener(new RewardVideoEventCallback() {
            @Override
            public void onShow(AdInfo adInfo) {
                events.add("shown");
            }

            @Override
            public void onShowFailed(AdInfo adInfo, PlayerError error) {
                events.add("show failed " + error);
            }

            @Override
            public void onClick(AdInfo adInfo) {
                events.add("clicked");
            }

            @Override
            public void onClose(AdInfo adInfo) {
                events.add("closed");
            }

            @Override
            public void onReward(AdInfo adInfo) {
                events.add("reward " + adInfo.getUnitId());
            }
        });
        loaded[0].show();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RXRewardVideoActivity.class.getName(), started.getComponent().getClassName());
        RXRewardVideoActivity activity = Robolectric.buildActivity(RXRewardVideoActivity.class, started).setup().get();

        waitForDownloads(() -> server.pings.contains("/imp/r1"));
        // The player reports its progress: the reward is earned past 80 percent.
        activity.getPlayerCallback().onProgressChanged(activity.getCurrentOffer(), 85);
        activity.setCurrentProgress(100);
        activity.onCloseClick();
        assertEquals(List.of("shown", "reward 2501", "closed"), events);
        assertTrue(activity.isFinishing());
    }
}
