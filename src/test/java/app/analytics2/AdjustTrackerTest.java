package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.tracking.PreferenceStore;

// Adjust: events are sent under the token the event-token map gives; the attribution is saved and handed on.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdjustTrackerTest {

    @After
    public void tearDown() {
        System.clearProperty("adjust.stub.network");
    }

    @Test
    public void mappedEventIsSentAndAttributionIsHandled() {
        System.setProperty("adjust.stub.network", "Google Ads ACI");
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.setString(app, "", "");
        List<String> networks = new ArrayList<>();
        AdjustTracker.setOnAttributionChangedListener(attribution -> networks.add(attribution.network));
        AdjustTracker.init(app, "app-token");
        ShadowLooper.idleMainLooper();
        // The network is saved, then handed to the app's own attribution listener.
        assertEquals(Collections.singletonList("Google Ads ACI"), networks);

        AdjustTracker.setGlobalParameters(Collections.singletonMap("level_5", "ab12cd"));
        assertTrue(AdjustTracker.trackEventInfo("level_5"));
        assertFalse(AdjustTracker.trackEventInfo("level_6"));

        assertEquals(1, ShadowLog.getLogsForTag("Adjust").size());
        assertTrue(ShadowLog.getLogsForTag("Adjust").get(0).msg.startsWith("event ab12cd"));
    }
}
