package app.ltv;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.appsflyer.independent.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// LTV: the 24 h revenue crossing the thresholds sends the threshold events (Firebase stand-in logs them).
// The hidden JSON keys and pref keys are all "", so every threshold has the one given value.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LtvTrackerTest {

    @Test
    public void revenueCrossingTheThresholdsSendsTheirEvents() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.prepare(app);
        analytics.AppUtils.setLong(app, "", 0L);
        LtvTracker.getInstance().init();
        LtvTracker.getInstance().onUpdateLtv24HJson("{\"\":0.5}");

        LtvTracker.getInstance().trackRevenueJson("{\"\":1.0}");

        // five threshold events (all at 0.5) and the revenue event
        assertEquals(6, firebaseEvents());
    }

    private static long firebaseEvents() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").size();
    }
}
