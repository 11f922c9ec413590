package util;

import android.content.Context;

import app.analytics2.SdkBridge;

import java.util.Map;

// Counted events of the push receiver and the referrer reader, sent through SdkBridge.
public class Analytics {

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        SdkBridge.onEvent(context, eventId, params);
    }

    public static void onEvent(Context context, String eventId, String label) {
        SdkBridge.onEvent(context, eventId, label);
    }
}
