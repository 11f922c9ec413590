// Stand-in for Firebase's com.google.firebase.crashlytics.FirebaseCrashlytics: reports are written to the log
// (tag "FirebaseCrashlytics") instead of being sent.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        Log.i("FirebaseCrashlytics", "user " + identifier);
    }

    public void recordException(Throwable throwable) {
        Log.i("FirebaseCrashlytics", "exception " + throwable);
    }
}
