package report;

import android.content.Context;

import app.analytics2.SdkBridge;

// The event counters and error reports of the analytics side, under the name this package's callers use; SdkBridge holds them.
public class ErrorReporter {
    public static void onEvent(Context context, String event) {
        SdkBridge.onEvent(context, event);
    }
}
