package events;

import java.util.HashMap;
import java.util.Map;

import app.analytics2.SdkBridge;
import app.core.AppContext;

/**
 * Sends an event with one category/label pair to the analytics SDK bridge.
 */
public class EventLogger {
    public static void log(String event, String category, Object label) {
        Map<String, String> params = new HashMap<>();
        params.put(category, String.valueOf(label));
        SdkBridge.onEvent(AppContext.getContext(), event, params);
    }
}
