package filter;

import java.util.Map;

// Decides which map and pair events Analytics passes on; no rule list is configured, so every event passes.
public class EventFilter {
    private static final EventFilter INSTANCE = new EventFilter();

    public static EventFilter getInstance() {
        return INSTANCE;
    }

    public boolean isMapEventAllowed(String event, Map<String, Object> params) {
        return true;
    }

    public boolean isPairEventAllowed(String event, String payload) {
        return true;
    }
}
