package core;

import android.app.Activity;

import callbacks.ReferrerCallback;

// Process-wide values the push receiver and the referrer reader need: the launch activity class, the activity in
// front, and a one-shot referrer callback. App fills the first two at start.
public class SdkGlobals {
    public static ReferrerCallback referrerCallback;
    public static Class launchActivityClass;
    public static Activity currentActivity;
}
