package reporting;

import android.content.Context;

import java.util.Map;

import app.analytics2.SdkBridge;

// The event counters and error reports of the analytics side, under the name this package's callers use; SdkBridge holds them.
public class ErrorReporter {
    public static void onEvent(Context context, String event) {
        SdkBridge.onEvent(context, event);
    }

    public static void onEvent(Context context, String event, String label) {
        SdkBridge.onEvent(context, event, label);
    }

    public static void onEventValue(Context context, String event, Map<String, String> params, int value) {
        SdkBridge.onEventValue(context, event, params, value);
    }
}
