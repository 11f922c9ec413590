/*
 * Static logging switch whose DEBUG flag gates verbose, debug and error output to
 * android.util.Log.
 */
package app.billing;

import android.util.Log;

class BillingLogger {
    /**
     * Defaults to true, so messages are logged until setDebug(false) is called;
     * BillingManager.init sets it from BillingUtils.isDebug.
     */
    private static boolean DEBUG = true;

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    public static void logVerbose(String tag, String message) {
        if (!DEBUG) {
            return;
        }
        Log.v(tag, message);
    }

    public static void logDebug(String tag, String message) {
        if (!DEBUG) {
            return;
        }
        Log.d(tag, message);
    }

    public static void v(String tag, String message) {
        logVerbose(tag, message);
    }

    public static void d(String tag, String message) {
        logDebug(tag, message);
    }

    public static void logError(String tag, String message) {
        if (!DEBUG) {
            return;
        }
        Log.e(tag, message);
    }
}
