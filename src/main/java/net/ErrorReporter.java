package net;

import android.content.Context;

import app.analytics2.SdkBridge;

// The event counters and error reports of the analytics side, under the name this package's callers use; SdkBridge holds them.
public class ErrorReporter {
    public static void reportError(Context context, String message) {
        SdkBridge.reportError(context, message);
    }
}
