// Stand-in for okhttp's Platform logger: log(level, message, error), level 5 being a warning.
package platform;

import java.util.logging.Level;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void log(int level, String message, Throwable t) {
        java.util.logging.Logger.getLogger("platform").log(level == 5 ? Level.WARNING : Level.INFO, message, t);
    }
}
