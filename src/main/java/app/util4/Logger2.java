/*
 * Writes debug and error messages to the Android log under the tag "Vendor_SDK" plus a
 * caller-supplied suffix, through the single shared INSTANCE. The static five-argument methods
 * follow the shape of default-argument calls: bit 2 of mask drops the suffix, and the last
 * argument is ignored.
 */
package app.util4;

import android.util.Log;

public final class Logger2 {

    @org.jetbrains.annotations.NotNull
    private static final String TAG = "Vendor_SDK";

    @org.jetbrains.annotations.NotNull
    public static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public static /* synthetic */ void debug$default(Logger2 logger, Object message, String tagSuffix, int mask, Object marker) {
        // Mask 2 gives the tag "Vendor_SDK" alone; mask 0 keeps the passed suffix, so DeviceInfo's
        // suffix "Vendor_SDK" yields the tag "Vendor_SDKVendor_SDK".
        if ((mask & 2) != 0) {
            tagSuffix = "";
        }
        logger.debug(message, tagSuffix);
    }

    public final void debug(@org.jetbrains.annotations.Nullable Object message, @org.jetbrains.annotations.NotNull String tagSuffix) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Log.d(TAG + tagSuffix, String.valueOf(message));
    }

    public static /* synthetic */ void error$default(Logger2 logger, Object message, String tagSuffix, int mask, Object marker) {
        if ((mask & 2) != 0) {
            tagSuffix = "";
        }
        logger.error(message, tagSuffix);
    }

    public final void error(@org.jetbrains.annotations.Nullable Object message, @org.jetbrains.annotations.NotNull String tagSuffix) {
        Log.e(TAG + tagSuffix, String.valueOf(message));
    }

    // The form the default-argument calls take in the callers: Logger2.debug(INSTANCE, msg, null, 2, null).
    public static void debug(Logger2 logger, Object message, String tagSuffix, int mask, Object marker) {
        debug$default(logger, message, tagSuffix, mask, marker);
    }

    public static void error(Logger2 logger, Object message, String tagSuffix, int mask, Object marker) {
        error$default(logger, message, tagSuffix, mask, marker);
    }
}
