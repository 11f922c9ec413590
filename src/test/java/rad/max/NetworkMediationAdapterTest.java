package rad.max;

import static com.alrebex.AdServerStandIn.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alrebex.AdServerStandIn;
import com.alrebex.RSDKInitializer;
import com.alrebex.interstitial.RXInterstitialActivity;
import com.alrebex.open.R;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;

import org.json.JSONArray;
import org.json.JSONObject;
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

// MAX loads the custom network adapter by class name; it inits the in-house SDK and loads and shows its ads
// (ad server stand-in), reporting through MAX's adapter callbacks.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkMediationAdapterTest {
    private AdServerStandIn server;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        // Android installs the manifest's provider when the app starts.
        Robolectric.setupContentProvider(RSDKInitializer.class, "com.dravorio.merge.firing.rsdkinitializer");
        server = new AdServerStandIn("app-34");
        server.units.put("3401", 287);
        server.units.put("3402", 94);
        server.files.put("/img.png", AdServerStandIn.PNG);
        List<JSONObject> offers = new ArrayList<>();
        offers.add(server.offer("o34").put("image_list", new JSONArray()
                .put(new JSONObject().put("url", server.base() + "/img.png"))));
        server.offers.put("3401", offers);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initLoadAndShowThroughMaxCallbacks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object adapter = Class.forName("rad.max.NetworkMediationAdapter").getConstructor(AppLovinSdk.class)
                .newInstance(AppLovinSdk.getInstance(app));
        Bundle serverParams = new Bundle();
        serverParams.putString("app_id", "app-34");
        ((MaxAdapter) adapter).initialize(() -> serverParams, activity,
                (status, message) -> events.add("init " + status));
        waitFor(() -> !events.isEmpty());
        assertEquals("init INITIALIZED_SUCCESS", events.remove(0));

        MaxInterstitialAdapter interstitial = (MaxInterstitialAdapter) adapter;
        Recorder recorder = new Recorder();
        interstitial.loadInterstitialAd(params("3401", "0.5"), activity, recorder);
        waitFor(() -> !events.isEmpty());
        assertEquals("loaded", events.remove(0));

        interstitial.showInterstitialAd(params("3401", "0.5"), activity, recorder);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RXInterstitialActivity.class.getName(), started.getComponent().getClassName());
        RXInterstitialActivity shown = Robolectric.buildActivity(RXInterstitialActivity.class, started).setup().get();
        waitFor(() -> !events.isEmpty());
        shown.findViewById(R.id.roulax_ad_close).performClick();
        assertEquals("[displayed, hidden]", events.toString());
        events.clear();

        // The rewarded unit has no offer: the load fails, and a show without an ad fails at once.
        MaxRewardedAdapter rewarded = (MaxRewardedAdapter) adapter;
        rewarded.loadRewardedAd(params("3402", "x"), activity, recorder);
        waitFor(() -> !events.isEmpty());
        assertTrue(events.remove(0).startsWith("load failed"));
        rewarded.showRewardedAd(params("3402", "x"), activity, recorder);
        assertEquals("[display failed]", events.toString());
    }

    private static MaxAdapterResponseParameters params(String placement, String bidFloor) {
        Bundle custom = new Bundle();
        custom.putString("bid_floor", bidFloor);
        return new MaxAdapterResponseParameters() {
            @Override
            public Bundle getCustomParameters() {
                return custom;
            }

            @Override
            public String getThirdPartyAdPlacementId() {
                return placement;
            }
        };
    }


    private final class Recorder implements MaxInterstitialAdapterListener, MaxRewardedAdapterListener {
        @Override
        public void onInterstitialAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onInterstitialAdLoadFailed(MaxAdapterError error) {
            events.add("load failed");
        }

        @Override
        public void onInterstitialAdDisplayed() {
            events.add("displayed");
        }

        @Override
        public void onInterstitialAdDisplayFailed(MaxAdapterError error) {
            events.add("display failed");
        }

        @Override
        public void onInterstitialAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onInterstitialAdHidden() {
            events.add("hidden");
        }

        @Override
        public void onRewardedAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onRewardedAdLoadFailed(MaxAdapterError error) {
            events.add("load failed");
        }

        @Override
        public void onRewardedAdDisplayed() {
            events.add("displayed");
        }

        @Override
        public void onRewardedAdDisplayFailed(MaxAdapterError error) {
            events.add("display failed");
        }

        @Override
        public void onRewardedAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onRewardedAdHidden() {
            events.add("hidden");
        }

        @Override
        public void onUserRewarded(MaxReward reward) {
            events.add("rewarded");
        }
    }
}
