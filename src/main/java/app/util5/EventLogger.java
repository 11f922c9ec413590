package app.util5;

import android.content.Context;

import app.analytics2.SdkBridge;

import java.util.Map;

// Counted events of the game bridge (launch, session, ABI and the game's own), sent through SdkBridge.
public class EventLogger {

    public static void onEvent(Context context, String eventId) {
        SdkBridge.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        SdkBridge.onEvent(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        SdkBridge.onEvent(context, eventId, params);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
        SdkBridge.onEventValue(context, eventId, params, value);
    }

    // Sends the event the first time only on this install.
    public static void recordOnce(Context context, String eventId) {
        String key = "event_once_" + eventId;
        if (AppUtils.loadInt(context, key, 0) == 0) {
            AppUtils.saveInt(context, key, 1);
            onEvent(context, eventId);
        }
    }
}
