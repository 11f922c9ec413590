package app.util4;

import android.util.Log;

// The SDK's error logger: a message and an optional cause, under one tag.
public final class Logger {
    public static final Logger INSTANCE = new Logger();
    private static final String TAG = "Vendor_SDK";

    private Logger() {
    }

    public final void error(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    // Bit 2 of the mask leaves out the cause.
    public static void error$default(Logger logger, String message, Throwable cause, int mask, Object marker) {
        logger.error(message, (mask & 2) != 0 ? null : cause);
    }
}
