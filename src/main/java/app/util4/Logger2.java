package app.util4;

import android.util.Log;

/**
 * Singleton wrapper over android.util.Log that prefixes every tag with a fixed base tag.
 */
public final class Logger2 {

    @Eh.d_2
    private static final String TAG = "Vendor_SDK";

    @Eh.d_2
    public static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    /**
     * Default-argument bridge: when bit 2 of the mask is set, the suffix falls back to "", so the
     * tag is just the base tag.
     */
    public static /* synthetic */ void debug$default(Logger2 logger2, Object obj, String str, int i, Object obj2) {
        if ((i & 2) != 0) {
            str = "";
        }
        logger2.debug(obj, str);
    }

    public final void debug(@Eh.e_2 Object obj, @Eh.d_2 String str) {
        // The suffix is appended to the tag, not the message, so a suffix equal to the base tag
        // doubles it; String.valueOf turns a null message into "null".
        Log.d(TAG + str, String.valueOf(obj));
    }

    public static /* synthetic */ void error$default(Logger2 logger2, Object obj, String str, int i, Object obj2) {
        if ((i & 2) != 0) {
            str = "";
        }
        logger2.error(obj, str);
    }

    public final void error(@Eh.e_2 Object obj, @Eh.d_2 String str) {
        Log.e(TAG + str, String.valueOf(obj));
    }

    // The form the default-argument calls take in the callers: Logger2.debug(INSTANCE, msg, null, 2, null).
    public static void debug(Logger2 logger2, Object obj, String str, int i, Object obj2) {
        debug$default(logger2, obj, str, i, obj2);
    }

    public static void error(Logger2 logger2, Object obj, String str, int i, Object obj2) {
        error$default(logger2, obj, str, i, obj2);
    }
}
