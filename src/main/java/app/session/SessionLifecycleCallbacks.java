/*
 * Feeds Android activity lifecycle events into a SessionTracker, sharing its state directly
 * through package-private fields. Started and stopped events keep a count of started activities,
 * and the count reaching zero ends the session. Resume compares the current time with a stored
 * timestamp to decide whether a new session id is needed, then records the activity's resume time
 * and starts or revalidates the session. Pause notifies the listener, stores the timestamp and
 * reports how long the activity was in front.
 */
package app.session;

import analytics.Analytics;
import analytics.AppContext;
import analytics.AppUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import report.ErrorReporter;
import text.StringDecoder;

class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final SessionTracker tracker;

    SessionLifecycleCallbacks(SessionTracker tracker){
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        tracker.logDebug(StringDecoder.convertToString(new byte[]{},
                "") + activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        tracker.logDebug(StringDecoder.convertToString(new byte[]{},
                "") + activity.getComponentName().getClassName());
        // Paired with the decrement in onActivityStopped, where the count reaching zero means no
        // activity of the app is started.
        ++tracker.startedActivityCount;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        //增添数据统计
       try{
           if(tracker.listener!=null){
               tracker.listener.onActivityResumed(activity);
           }
           Log.v(StringDecoder.convertToString(new byte[]{}, ""),
                   StringDecoder.convertToString(new byte[]{}, ""));
           // The stored value defaults to 0 when missing, so the gap is then the whole current
           // epoch time and a new session is always flagged.
           long res = AppUtils.getLong(AppContext.getContext(),
                   StringDecoder.convertToString(new byte[]{}, ""),0L);
           long sub = System.currentTimeMillis() - res;
           Log.v(StringDecoder.convertToString(new byte[]{}, ""),StringDecoder.convertToString(new byte[]{}, "")+sub);
           // Must be set before startSession and checkSessionTimeout below, because restartSession
           // creates a fresh session id only while this flag is true.
           tracker.newSessionNeeded = false;
           // 0.5 * 60 * 1000 is 30000 ms; e.g. a timestamp stored 45 s ago gives sub 45000 and
           // flags a new session, while 20 s keeps the current id.
           if(sub > 0.5 * 60 * 1000){
               Analytics.sendMapEvent(StringDecoder.convertToString(new byte[]{}, ""),null,true,false);
               AppUtils.setLong(AppContext.getContext(),StringDecoder.
                       convertToString(new byte[]{}, ""),System.currentTimeMillis());
               try{
                   ErrorReporter.onEvent(AppContext.getContext(),StringDecoder.
                           convertToString(new byte[]{}, ""));
                   Log.v(StringDecoder.convertToString(new byte[]{}, ""),StringDecoder.
                           convertToString(new byte[]{}, ""));
               }catch (Exception e){
                   e.printStackTrace();
               }
               tracker.newSessionNeeded = true;
           }
       }catch (Exception e){
           e.printStackTrace();
       }
        String actName = activity.getComponentName().getClassName();
        tracker.logDebug(StringDecoder.convertToString(new byte[]{},
                "") + actName);
        // Kept per class name so recordActivityPause can compute how long this activity stayed in
        // front.
        tracker.activityResumeTimes.put(actName, tracker.elapsedTime());
        // startSession runs restartSession, which resets lastTickTime, so the timeout check that
        // follows cannot fire right after a session start.
        if (!tracker.active) {
            tracker.startSession();
        }
        tracker.checkSessionTimeout();
        // Keeps the counter from staying negative, so a later start and stop pair can bring it
        // back to zero and end the session.
        if(tracker.startedActivityCount < 0){
            tracker.startedActivityCount = 0;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        //增添数据统计
       try{
           if(tracker.listener!=null){
               tracker.listener.onActivityPaused(activity);
           }
           Log.v(StringDecoder.convertToString(new byte[]{}, ""),StringDecoder.convertToString(new byte[]{}, ""));
           // Failures while storing the timestamp are ignored, so the pause handling below still
           // runs.
           AppUtils.setLong(AppContext.getContext(),StringDecoder.
                   convertToString(new byte[]{}, ""),System.currentTimeMillis());
       }catch (Exception e){

       }
        String actName = activity.getComponentName().getClassName();
        tracker.logDebug(StringDecoder.convertToString(new byte[]{},
                "") + actName);
        // Reports the activity's duration and a foreground tick; the tick also reschedules the
        // next one.
        tracker.recordActivityPause(actName);

        //增添数据统计
       if(tracker.listener!=null){
           tracker.listener.onPauseComplete();
       }
    }


    @Override
    public void onActivityStopped(Activity activity) {
        tracker.logDebug(StringDecoder.convertToString(new byte[]{},
                "") + activity.getComponentName().getClassName());
        --tracker.startedActivityCount;
        if(tracker.startedActivityCount == 0){
            // endSession returns at once if the session is already inactive.
            tracker.endSession(StringDecoder.convertToString(new byte[]{}, ""));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // do nothing
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        tracker.logDebug(StringDecoder.convertToString(new byte[]{}, "") + activity.getComponentName().getClassName());
    }
}
