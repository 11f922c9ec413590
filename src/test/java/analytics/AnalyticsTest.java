package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import event.Callback;

// Game analytics: the game's log calls become events with their JSON payloads in the report engine,
// forced or left for the batch as each call asks; a pause flushes the engine.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsTest {

    static class RecordingReporter implements Reporter {
        final List<String> events = new ArrayList<>();
        int flushes;

        @Override
        public void addEvent(String eventName, Callback callback, boolean isForce) {
            events.add(callback.toJSONObject() + (isForce ? " forced" : ""));
        }

        @Override
        public void onPause() {
            flushes++;
        }

        @Override
        public void onResume() {
        }

        @Override
        public void resetAndFlush() {
        }

        @Override
        public void triggerFlush() {
        }

        @Override
        public void scheduleDelayedFlush() {
        }

        @Override
        public void setEnabled(boolean enabled) {
        }
    }

    @Test
    public void gameEventsReachTheEngineWithTheirPayloads() {
        Application app = RuntimeEnvironment.getApplication();
        Analytics.init(app);
        assertNotNull(Analytics.engine);
        Reporter running = Analytics.engine;
        RecordingReporter engine = new RecordingReporter();
        Analytics.engine = engine;

        Analytics.logUserEvent("level_up", 3);
        Analytics.logNormalForJson("shop", "{\"item\":7}");
        Analytics.logUserStatus("vip", "gold");
        Analytics.logStatusEvent("tutorial", "done", true);
        Analytics.logEffective();
        Analytics.logNormalForJson("broken", "{not json");
        Analytics.onPause();
        Analytics.engine = running;

        assertEquals(5, engine.events.size());
        assertEquals("{\"event\":\"level_up\",\"weight\":3}", engine.events.get(0));
        assertEquals("{\"event\":\"shop\",\"params\":{\"item\":7}}", engine.events.get(1));
        assertEquals("{\"status\":\"vip\",\"info\":\"gold\"}", engine.events.get(2));
        assertEquals("{\"status\":\"tutorial\",\"info\":\"done\"} forced", engine.events.get(3));
        assertEquals("{} forced", engine.events.get(4));
        assertEquals(1, engine.flushes);
    }
}
