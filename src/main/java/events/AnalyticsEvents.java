package events;

import android.content.Context;

import java.util.Map;

import app.analytics2.SdkBridge;

/**
 * Sends a named event with its parameters to the analytics SDK bridge.
 */
public class AnalyticsEvents {
    public static void onEvent(Context context, String name, Map<String, String> params) {
        SdkBridge.onEvent(context, name, params);
    }
}
