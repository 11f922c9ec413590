/*
 * Bridges the app to Crashlytics and Analytics. init prepares the context holder and analytics,
 * resets a stored int, logs one event with InitParams and passes the analytics uid to Crashlytics.
 * reportError(String) skips errors already reported for the same version code. The onEvent
 * overloads forward to Analytics, and onPause and onResume do nothing.
 */
package app.analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

import app.core.ContextHolder;
import app.core.LegacyPrefHelper;
import app.strings.StringDecoder;
import analytics.Analytics;

public class SdkBridge {

    private static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    public static void init(Application app, String appKey) {
        LegacyPrefHelper.isDebug(app);
        ContextHolder.init(app);
        Analytics.init(app);
        // Writes 0 to this stored int on every init.
        LegacyPrefHelper.setInt(app, StringDecoder.decode(new byte[]{}, ""), 0);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        InitParams params = new InitParams();

        Analytics.logMapEvent(StringDecoder.decode(new byte[]{}, ""), params);

        // Goes through setUserId, so an empty uid leaves the Crashlytics user id unchanged.
        String userId = Analytics.getUid();
        setUserId(userId);
    }

    /**
     * The version code and message are joined as a string and hashed. For example, version 12 with
     * "boom" hashes "12boom". A report is sent only when that hash differs from the stored one,
     * and the new hash is then saved. Repeating the same error on the same version is therefore
     * reported once until a different error is stored. Two messages with colliding hashes would
     * also suppress each other.
     */
    public static void reportError(String error) {
        try {
            // Only report when the version/message hash differs from the last stored one
            int crashKey = (LegacyPrefHelper.getVersionCode(
                    ContextHolder.getContext()) + error).hashCode();
            int prevKey = LegacyPrefHelper.getInt(
                    ContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), 0);
            if (crashKey != prevKey) {
                // The stored hash is written only after this call, so if it throws, the catch
                // skips the store and the next call retries.
                reportError(ContextHolder.getContext(), error);
                LegacyPrefHelper.setInt(ContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), crashKey);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Null or empty ids are ignored, and any exception from Crashlytics is swallowed.
     */
    public static void setUserId(String userId) {
        try {
            if (!TextUtils.isEmpty(userId)) {
                FirebaseCrashlytics.getInstance().setUserId(userId);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Wraps the message in a new Throwable, so the recorded stack trace is this call site's.
     */
    public static void reportError(Context context, String message) {
        try {
            FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
        } catch (Exception ex) {
        }
    }

    public static void reportError(Context context, Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception ex) {
        }
    }

    public static void onPause(Activity ctx) {
    }

    public static void onResume(Activity ctx) {
    }

    public static void onEvent(Context ctx, String event) {
        Analytics.logNormal(event, "");
    }

    public static void onEvent(Context ctx, String event, String label) {
        Analytics.logNormal(event, label);
    }

    /**
     * Copies the params into an Object-valued map; a null map throws from the HashMap constructor.
     */
    public static void onEvent(Context ctx, String event, Map<String, String> params) {
        Analytics.logMapEvent(event, new HashMap<String, Object>(params));
    }

    /**
     * A null values map yields a map holding only "du". An existing "du" entry in values is
     * overwritten by value.
     */
    public static void onEventValue(Context ctx, String event, Map<String, String> values, int value) {
        Map<String, Object> params = values == null ? new HashMap<String, Object>() : new HashMap<String, Object>(values);
        params.put("du", value);
        Analytics.logMapEvent(event, params);
    }

}
