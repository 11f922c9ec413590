package app.analytics2;

import android.util.Log;

/**
 * DebugLogger
 */
public class DebugLog {
    /**
     * The debug value to use for android logging
     */
    private static boolean debugEnabled = false;

    /**
     * Sets the mode of logging enabled
     *
     * @param mode to be set
     */
    public static void setDebug(final boolean mode) {
        debugEnabled = mode;
    }

    /**
     * Normal logging for debugging assistance
     *
     * @param tag     that identifies the log
     * @param message the message of the log
     */
    public static void d(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }

    /**
     * Normal logging for debugging assistance
     *
     * @param tag     that identifies the log
     * @param message the message of the log
     */
    public static void e(String tag, String message) {
        if (debugEnabled) {
            Log.e(tag, message);
        }
    }

    /**
     * Normal logging for debugging assistance
     *
     * @return true if debugging is enabled
     */
    public static boolean getDebug() {
        return debugEnabled;
    }

    /**
     * Normal logging for debugging assistance
     *
     * @param tag     that identifies the log
     * @param message the message of the log
     */
    public static void i(String tag, String message) {
        if (debugEnabled) {
            Log.i(tag, message);
        }
    }

    /**
     * Normal logging for debugging assistance
     *
     * @param tag     that identifies the log
     * @param message the message of the log
     */
    public static void v(String tag, String message) {
        if (debugEnabled) {
            Log.v(tag, message);
        }
    }

    public static void logVerbose(String tag, String message) {
        v(tag, message);
    }

    /**
     * Normal logging for debugging assistance
     *
     * @param tag     that identifies the log
     * @param message the message of the log
     */
    public static void w(String tag, String message) {
        if (debugEnabled) {
            Log.w(tag, message);
        }
    }

    /**
     * Normal logging for debugging assistance
     *
     * @param tag     that identifies the log
     * @param message the message of the log
     */
    public static void d(String tag, String message, Throwable throwable) {
        if (debugEnabled) {
            Log.d(tag, message, throwable);
        }
    }

    /**
     * Normal logging for debugging assistance
     *
     * @param tag     that identifies the log
     * @param message the message of the log
     */
    public static void e(String tag, String message, Throwable throwable) {
        if (debugEnabled) {
            Log.e(tag, message, throwable);
        }
    }

    /**
     * Normal logging for debugging assistance
     *
     * @param tag     that identifies the log
     * @param message the message of the log
     */
    public static void i(String tag, String message, Throwable throwable) {
        if (debugEnabled) {
            Log.i(tag, message, throwable);
        }
    }

    /**
     * Normal logging for debugging assistance
     *
     * @param tag     that identifies the log
     * @param message the message of the log
     */
    public static void v(String tag, String message, Throwable throwable) {
        if (debugEnabled) {
            Log.v(tag, message, throwable);
        }
    }

    /**
     * Log throwable
     *
     * @param tag       the tag
     * @param throwable the actual error
     */
    public static void w(String tag, Throwable throwable) {
        if (debugEnabled) {
            Log.w(tag, throwable);
        }
    }

    /**
     * Log throwable
     *
     * @param tag       the tag
     * @param throwable the actual error
     * @param message   the error description
     */
    public static void w(String tag, String message, Throwable throwable) {
        if (debugEnabled) {
            Log.w(tag, message, throwable);
        }
    }
}
