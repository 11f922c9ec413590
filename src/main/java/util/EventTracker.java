package util;

import android.content.Context;

import app.analytics2.SdkBridge;

// Counted events of the firing package (GAID fetch result, splash hidden), sent through SdkBridge.
public class EventTracker {

    public static void onEvent(Context context, String eventId, String label) {
        SdkBridge.onEvent(context, eventId, label);
    }

    public static void trackEvent(Context context, String eventId) {
        SdkBridge.onEvent(context, eventId);
    }
}
