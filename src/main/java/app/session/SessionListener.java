/*
 * Receives the tracker's session events, namely new sessions, periodic foreground ticks,
 * per-activity durations and session end, in milliseconds from elapsedTime, plus forwarded pause
 * and resume callbacks.
 */
package app.session;

import android.app.Activity;

public interface SessionListener {
    void onNewSession();
    void onForegroundTick(String sessionId, long sessionStart,
                          long tickStart, long tickLength);
    void onActivityTimed(String sessionId, long sessionStart, String activityName,
                         long activityStart, long activityLength);
    void onSessionEnded(String sessionId, long sessionStart, long sessionLength);


    void onPauseComplete();

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);
}
