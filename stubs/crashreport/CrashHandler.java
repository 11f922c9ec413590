// Stand-in for Firebase Crashlytics' controller (shaded here as crashreport.CrashHandler; Google Maven only):
// the open session, the log store the non-fatal log lines go to and the writer of non-fatal events.
package crashreport;

import java.util.ArrayList;
import java.util.List;

public class CrashHandler {
    public final LogStore logStore = new LogStore();
    public final EventWriter eventWriter = new EventWriter();
    private final String sessionId;
    private String userId;

    public CrashHandler(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isHandlingException() {
        return false;
    }

    public String getCurrentSessionId() {
        return sessionId;
    }

    // Crashlytics stores event times in seconds.
    public static long toTimestamp(long millis) {
        return millis / 1000;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static final class LogStore {
        public final List<String> lines = new ArrayList<>();

        public void writeToLog(long timestamp, String message) {
            lines.add(timestamp + " " + message);
        }
    }

    public static final class EventWriter {
        public final List<String> events = new ArrayList<>();

        public void writeNonFatal(Throwable error, Thread thread, String sessionId, long timestamp) {
            events.add(sessionId + " " + timestamp + " " + thread.getName() + " " + error);
        }
    }
}
