package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import ads.BannerAdManager;
import app.analytics2.MediationManager;
import callback.AdCallback;

// Rewarded, interstitial and banner ads through AdsManager, with the MAX stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsManagerTest {
    private final Events rewarded = new Events();
    private final Events interstitial = new Events();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MediationManager.initWithIds(app, "reward-unit", "inter-unit", "banner-unit", null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        AdsManager.getInstance().setRewardedListener(rewarded);
        AdsManager.getInstance().setInterstitialListener(interstitial);
    }

    @After
    public void tearDown() {
        System.clearProperty("applovin.stub.nofill");
    }

    @Test
    public void rewardedVideoIsShownAndRewardsThePlacement() {
        AdsManager.getInstance().initAds(activity, container);
        ShadowLooper.idleMainLooper();
        assertTrue(AdsManager.getInstance().hasRewardedVideo("level_end"));

        AdsManager.getInstance().showRewardedVideo("level_end");
        ShadowLooper.idleMainLooper();

        assertEquals("[show level_end, rewarded level_end, closed level_end]", rewarded.shown.toString());
    }

    @Test
    public void interstitialIsShownAndClosed() {
        AdsManager.getInstance().initAds(activity, container);
        ShadowLooper.idleMainLooper();
        assertTrue(AdsManager.getInstance().hasInterstitialAd("pause"));

        AdsManager.getInstance().showInterstitialAd("pause");
        ShadowLooper.idleMainLooper();

        assertEquals("[show pause, closed pause]", interstitial.shown.toString());
        assertTrue(rewarded.shown.isEmpty());
    }

    @Test
    public void bannerIsShownInTheContainerAndHidden() {
        AdsManager.getInstance().initAds(activity, container);
        ShadowLooper.idleMainLooper();

        AdsManager.getInstance().showBannerAd(1);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
        assertTrue(BannerAdManager.getInstance().isShowing());

        AdsManager.getInstance().hideBannerAd();
        assertFalse(BannerAdManager.getInstance().isShowing());
    }

    @Test
    public void withoutRewardedVideoAnInterstitialGrantsTheRewardOnClose() {
        System.setProperty("applovin.stub.nofill", "true");
        AdsManager.getInstance().initAds(activity, container);
        ShadowLooper.idleMainLooper();
        System.clearProperty("applovin.stub.nofill");
        // Only the interstitial fills now.
        ads.InterstitialAdManager.getInstance().load(activity);
        ShadowLooper.idleMainLooper();
        assertFalse(ads.RewardedAdManager.getInstance().hasRewardedVideo("bonus"));
        assertTrue(AdsManager.getInstance().hasRewardedVideo("bonus"));

        AdsManager.getInstance().showRewardedVideo("bonus");
        ShadowLooper.idleMainLooper();

        assertEquals("[rewarded bonus, closed bonus]", rewarded.shown.toString());
        assertEquals("[show bonus, closed bonus]", interstitial.shown.toString());
    }

    static final class Events implements AdCallback {
        final List<String> shown = new ArrayList<>();

        @Override
        public void onAdClicked(String placement) {
            shown.add("clicked " + placement);
        }

        @Override
        public void onAdLoadFailed(String placement) {
        }

        @Override
        public void onAdLoaded(String placement) {
        }

        @Override
        public void onAdRewarded(String placement) {
            shown.add("rewarded " + placement);
        }

        @Override
        public void onAdShow(String placement) {
            shown.add("show " + placement);
        }

        @Override
        public void onAdClosed(String placement) {
            shown.add("closed " + placement);
        }
    }
}
