// Stand-in for the logger shaded as logging.Logger: the in-house RXTrace library's (enabled, tag, verboseLog)
// and Crashlytics' (getLogger().w).
package logging;

import android.util.Log;

public class Logger {
    public static boolean enabled = false;
    public static String tag = "RXTrace";
    public static final Verbose verboseLog = new Verbose();
    private static final Logger INSTANCE = new Logger();

    public static Logger getLogger() {
        return INSTANCE;
    }

    public void w(String message) {
        Log.w(tag, message);
    }

    public static final class Verbose {
        public void log(String tag, String message) {
            Log.v(tag, message);
        }
    }
}
