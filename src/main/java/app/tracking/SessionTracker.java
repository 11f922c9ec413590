/*
 * Counts session starts in one shared instance and reports a single event to AdjustTracker on the
 * first start only; later starts just raise the count.
 */
package app.tracking;

import app.analytics2.AdjustTracker;

import text.StringDecoder;

public class SessionTracker {
    private static final SessionTracker instance = new SessionTracker();
    private long sessionCount = 0;

    private SessionTracker() {}

    public static SessionTracker getInstance() { return instance; }

    public void startSession() {
        this.sessionCount++;
        // Only the change from 0 to 1 sends the event: for example, a second and a third start
        // leave the count at 2 and 3 and send nothing.
        if (this.sessionCount == 1) {
            AdjustTracker.trackEvent(StringDecoder.decode(new byte[]{ }, ""));
        }
    }
}
