package analytics;

import static org.junit.Assert.assertEquals;

import com.dravorio.merge.firing.UnityPlayerActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Event log calls: the game's onEvent / onEventParam / onEventValue calls reach the analytics engine.
@RunWith(RobolectricTestRunner.class)
public class EventLogCallsTest {

    @Test
    public void gameEventCallsBecomeAnalyticsEvents() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        AnalyticsTest.RecordingReporter engine = new AnalyticsTest.RecordingReporter();
        Reporter running = Analytics.engine;
        Analytics.engine = engine;

        activity.firing_onEvent("open_shop");
        activity.firing_onEventParam("buy", "gem");
        activity.firing_onEvent("level", Collections.singletonMap("n", "4"));
        activity.firing_onEventValue("play_time", 30);
        Analytics.engine = running;

        assertEquals(Arrays.asList("{\"event\":\"open_shop\",\"payload\":\"\"}",
                "{\"event\":\"buy\",\"payload\":\"gem\"}", "{\"event\":\"level\",\"params\":{\"n\":\"4\"}}",
                "{\"event\":\"play_time\",\"params\":{\"du\":30}}"), engine.events);
    }
}
