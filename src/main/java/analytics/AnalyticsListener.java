/*
 * Sends session lifecycle data from SessionListener callbacks to ErrorReporter and to Analytics. A
 * new session resets the analytics engine, foreground ticks send both reporter events and a JSON
 * summary event, and session end reports the duration. Every reporting step runs in its own try
 * block, so one failing report does not stop the steps after it.
 */
package analytics;

import android.app.Activity;
import android.text.format.DateUtils;
import android.util.Log;

import app.session.SessionListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import text.StringDecoder;

import reporting.ErrorReporter;

final class AnalyticsListener
    implements SessionListener
{
    @Override
    public void onNewSession() {
        // The engine may not exist yet, so the reset is skipped rather than dereferencing null.
        if(Analytics.engine != null){
            Analytics.engine.resetAndFlush();
        }
    }

    @Override
    public void onForegroundTick(String foregroundScreenName, long foregroundScreenStartedAt, long foregroundScreenFinishedAt, long appSessionStartedAt) {

         try {
            HashMap<String, String> params = new HashMap<>();
             // The session start value is cast to int, so only its low 32 bits reach the reporter.
             ErrorReporter.onEventValue(AppContext.getContext(),
                     StringDecoder.decode(new byte[]{}, ""), params,
                     (int) (appSessionStartedAt));
        } catch (Exception e){
            e.printStackTrace();
        }
 
         // Failures here are dropped without logging, unlike the block above.
         try {
            ErrorReporter.onEvent(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
        } catch (Exception ignored){ }
 


        // The summary is one JSON object stored under a single key of a map. Any JSON or send
        // error is swallowed, so the callback never throws.
        try {
            Map<String, Object> eventSummary = new HashMap<>();
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode(new byte[]{}, ""), foregroundScreenName);
            item.put(StringDecoder.decode(new byte[]{}, ""), foregroundScreenStartedAt);
            item.put(StringDecoder.decode(new byte[]{}, ""), foregroundScreenFinishedAt);
            // Milliseconds are divided by SECOND_IN_MILLIS (1000) as a double, so 1500 becomes 1.5
            // seconds.
            item.put(StringDecoder.decode(new byte[]{}, ""), (double)appSessionStartedAt / DateUtils.SECOND_IN_MILLIS);
            eventSummary.put(StringDecoder.decode(new byte[]{}, ""), item);

            // The two boolean flags are passed through to Analytics.sendMapEvent as fixed values.
            Analytics.sendMapEvent(StringDecoder.decode(new byte[]{}, ""), eventSummary, true, false);

            // The same seconds value that was sent in the summary is logged here.
            Log.v(Analytics.TAG, StringDecoder.decode(new byte[]{}, "") + ((double)appSessionStartedAt / DateUtils.SECOND_IN_MILLIS));
            
        } catch (Exception e){
        }
    }

    @Override
    public void onSessionEnded(String sessionId, long sessionStartedAt, long sessionDurationInMilliseconds) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // The duration in milliseconds is narrowed to int for the reporter's value argument.
            ErrorReporter.onEventValue(AppContext.getContext(),
                    StringDecoder.decode(new byte[]{}, ""), params,
                    (int) (sessionDurationInMilliseconds));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityTimed(String activityName, long activityTimeInMilliseconds, String fragmentName, long fragmentTimeInMilliseconds, long appSessionStartedAt)
    {
         
    }

    @Override
    public void onPauseComplete() {
        // Pause completion is handed straight to Analytics.onPause.
        Analytics.onPause();
    }

    @Override
    public void onActivityResumed(Activity activity) {
         
    }

    @Override
    public void onActivityPaused(Activity activity) {
         
    }
}
