/*
 * Measures foreground sessions and reports them to a SessionListener. init runs once per process,
 * registers a broadcast receiver and the lifecycle callbacks, and starts the first session; after
 * that the callbacks drive startSession, checkSessionTimeout, recordActivityPause and endSession.
 * Time comes from elapsedTime, a wall-clock value advanced by the monotonic clock. While a session
 * is active, a TickRunnable posted on the shared handler calls reportTick every
 * tickIntervalSeconds, and reportTick posts it again. The newSessionNeeded flag decides whether
 * restartSession issues a new session id or keeps the old one.
 */
package app.session;

import analytics.AppContext;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import text.StringDecoder;

public class SessionTracker {
    /**
     * Static, so the once-only guard in init holds across all SessionTracker instances.
     */
    private static boolean isInit = false;
    private final String TAG = StringDecoder.convertToString(new byte[]{}, "");

    /** 是否开启调试模式 */
    private boolean DEBUG = false;
    private Activity foregroundActivity;
    /** 前台状态标识 */
    boolean active = true;

    /**
     * Read by restartSession and set by the resume callback and checkSessionTimeout; it starts
     * true so the session begun in init gets an id.
     */
    boolean newSessionNeeded = true;


    /**
     * Assigned in init and may be null; each use checks it, and reportActivity relies on its
     * caller's check.
     */
    SessionListener listener;
    private ActionReceiver actionReceiver;
    private boolean paused = false;
    private boolean stopped = false;

    /** 当前计时周期的开始时间，以毫秒为单位。 */
    private long currentStartTime = 0;
    /**
     * 计时起点对应的elapsedRealtime()，以毫秒为单位，
     * 用于计算在wallClockBase基础上增长的时间。
     */
    private long elapsedBaseTime = SystemClock.elapsedRealtime();
    /**
     * 计时起点对应的当前时间，与elapsedBaseTime同一时刻获取，以毫秒为单位。
     */
    private long wallClockBase = System.currentTimeMillis();
    /** 保存Activity的列表 */
    private List<Activity> activityStack = null;
    /** 前台统计Activity数量的计数器 */
    int startedActivityCount = 0;
    /** 用于统一保存用户的Sessionid */
    private String sessionId = StringDecoder.convertToString(new byte[]{}, "");
    /** 本次Session的周期开始时间，以毫秒为单位。 */
    private long sessionStartTime = 0L;

    /** 随机数的数字生成器 */
    private final Random random = new Random();
    /** 上一次记录时间，以毫秒为单位。 */
    private long lastTickTime = 0L;
    /** 上报间隔时间，以秒为单位，使用时需转换为毫秒。 */
    private long tickIntervalSeconds = 30L;


    /** 用于保存用户访问Activity的时间，使用Map保存为了保证其有序 */
    final Map<String, Long> activityResumeTimes = new LinkedHashMap<String, Long>();

    /**
     * One shared instance, so removeCallbacks in scheduleTick can cancel the earlier post of it.
     */
    private final Runnable tickRunnable = new TickRunnable(this);

    /**
     * 判断Session是否过期。过期后重新会生成新的sessionId
     * 监测tick记录后是否超过时间间隔，如果超标默认该会话失效，
     * 创建新会话。
     */
    final void checkSessionTimeout(){
        // 距上次tick超过间隔加10秒，则认为该session已失效
        if((elapsedTime() - lastTickTime) > (tickIntervalSeconds + 10) * 1000L){
            // With the default 30 s interval the limit is (30 + 10) * 1000 = 40000 ms, so a gap of
            // 50 s since the last tick forces a fresh id and restarts the timers.
            newSessionNeeded = true;
            restartSession();
        }
    }

    /**
     * 添加一个有延时的上报后台线程
     */
    private void scheduleTick(){
        // 安全的剔除旧的任务，因为它失效了
        try{
            // Dropping the earlier post makes the delay count from now; handler failures here and
            // below are ignored.
            AppContext.getHandler().removeCallbacks(tickRunnable);
        }catch (Exception e){

        }

        // 设定新的tick任务
        try{
            AppContext.getHandler().postDelayed(tickRunnable, tickIntervalSeconds * 1000L);
        }catch (Exception e){

        }
    }

    /** 根据初始时间计算出当前时间，以毫秒为单位 */
    final long elapsedTime(){
        // Changes of the wall clock after the base was taken do not affect the result; e.g.
        // wallClockBase 1000000, elapsedBaseTime 5000 and elapsedRealtime 8000 give 1003000.
        return wallClockBase + (SystemClock.elapsedRealtime() - elapsedBaseTime);
    }

    /**
     * 将Activity从列表中剔除出去
     */
    private boolean removeActivity(Activity act){
        if(null != activityStack && activityStack.size() > 0){
            return activityStack.remove(act);
        }
        return false;
    }

    /**
     * 开始一个可用的Session，并通知SessionListener。
     */
    final void startSession(){
        logDebug(StringDecoder.convertToString(new byte[]{}, "") + currentStartTime);
        // onNewSession is called before restartSession, so it fires even when newSessionNeeded is
        // false and the old id is kept.
        if(null != listener){
            listener.onNewSession();
        }
        restartSession();
    }

    /**
     * 日志输出的封装，通过是否开启调试模式来控制是否响应。
     * @param text
     */
    final void logDebug(String text){
        // Output is written only when init found the app package debuggable.
        if(!DEBUG){
            return;
        }

        Log.v(TAG, text);
    }

    /**
     * 判断该apk包是处于debug模式还是release模式，消除不必要的打印信息
     */
    private boolean isDebug(Context context){
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 结束一次生命周期。
     * @param msg  其中，该参数是携带的相关结束的文本信息。
     */
    final void endSession(String msg){
        // 如果已经结束生命周期，则不进行后续操作。
        if(!active){
            return;
        }
        long now = elapsedTime();
        if(null != listener){
            // Counts from currentStartTime, which every restart resets, while sessionStartTime
            // changes only with a new id, so the two can differ.
            long duration = now - currentStartTime;

            logDebug(StringDecoder.convertToString(new byte[]{}, "") + msg
                    + StringDecoder.convertToString(new byte[]{}, "") + duration);
            listener.onSessionEnded(sessionId, sessionStartTime, duration);
        }

        // TickRunnable and reportActivity both stop acting once this is false, until a resume
        // starts the session again.
        active = false;
    }

    /**
     * 记录Activity的页面耗时时间
     * @param activityName
     */
    final void recordActivityPause(String activityName){
        try{
            if(!TextUtils.isEmpty(activityName)){
                // When no resume time was stored for the name, remove returns null and unboxing
                // throws; the catch then skips the report and the tick below still runs.
                long resumeTime = activityResumeTimes.remove(activityName);
                long currentTime = elapsedTime();
                long activityLength = currentTime - resumeTime;
                if(null != listener){
                    reportActivity(sessionId, sessionStartTime, activityName, resumeTime, activityLength);
                }
            }
        }catch (Exception e){
        }
        reportTick();
    }

    /** 重置计时器内的时间，让系统处于重新开始计时的状态。 */
    private void resetTimeBase(){
        // Both bases are read together so elapsedTime continues from the current wall clock.
        elapsedBaseTime = SystemClock.elapsedRealtime();
        wallClockBase = System.currentTimeMillis();
    }

    /** 在周期生命期内对时间信息进行tick的上报。 */
    final void reportTick(){
        Log.v(TAG,StringDecoder.convertToString(new byte[]{}, ""));
        try{
            long now = elapsedTime();
            if(null != listener){
                // Tick length is the time since the previous tick or session start; lastTickTime
                // advances only when a listener exists.
                long duration = now - lastTickTime;
                listener.onForegroundTick(sessionId, sessionStartTime, lastTickTime, duration);
                lastTickTime = now;
                Log.v(TAG,StringDecoder.convertToString(new byte[]{}, "")+duration);
            }
        }catch (Exception e){
            Log.e(TAG,StringDecoder.convertToString(new byte[]{}, ""));
            e.printStackTrace();
        }
        // Runs even after a failure above, so the tick chain keeps going.
        scheduleTick();
    }

    /**
     * 返回列表中最后一个Activity
     */
    private Activity currentActivity(){
        if(null != activityStack && activityStack.size() > 0){
            return activityStack.get(activityStack.size() - 1);
        }
        return null;
    }

    // 重新启动一个新的session
    private void restartSession(){
        // 更新session报访时间
        currentStartTime = elapsedTime();
        // 随机更新sessionId
        random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
        // Without the flag the old id and sessionStartTime stay and only the timers restart.
        if(newSessionNeeded){
            // Current start time followed by a number from 0 to 999; e.g. 1000000 and 42 give
            // 100000042.
            sessionId = currentStartTime + "" + random.nextInt(1000);
            sessionStartTime = currentStartTime;
        }
        // Makes the next tick measure from this restart and keeps checkSessionTimeout from firing
        // right away.
        lastTickTime = currentStartTime;
        active = true;
        scheduleTick();

    }

    /**
     * 注册生命周期的监听器，传承并沿用系统的ActivityLifecycleCallbacks回调接口
     * 来统一管理应用的整个生命周期，进行后期的统计上报
     * @param application
     */
    private void registerLifecycle(Application application){
        application.registerActivityLifecycleCallbacks(new SessionLifecycleCallbacks(this));
    }

    /**
     * 初始化，只会执行一次
     */
    public void init(Context context,SessionListener sessionListener){
        // 防止该方法多次被执行，所以做一次bool值的判断
        if(isInit){
            Log.e(TAG,StringDecoder.convertToString(new byte[]{}, ""));
            return;
        }
        resetTimeBase();
        actionReceiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.convertToString(new byte[]{}, ""));
        filter.addAction(StringDecoder.convertToString(new byte[]{}, ""));
        filter.addAction(StringDecoder.convertToString(new byte[]{}, ""));

        context.getApplicationContext().registerReceiver(actionReceiver, filter);

        // The cast needs the application context to be an Application.
        Application app = (Application) context.getApplicationContext();
        DEBUG = isDebug(context);

        if(null != activityStack){
            activityStack.clear();
        }
        activityStack = new LinkedList<>();
        listener = sessionListener;

        // active starts true and startSession does not check it, so init always begins a session
        // and schedules a tick.
        startSession();

        registerLifecycle(app);

        // 第一次的调用开始执定时任务，后续的均通过postDelayed自我调用。
        AppContext.getHandler().postDelayed(tickRunnable, tickIntervalSeconds * 1000L);

        // Set only at the end, so if an earlier step throws, a later call runs init again.
        isInit = true;

    }


    private void reportActivity(String sessionId, long sessionStartTime, String act,long actStartTime, long actTime){
        // Activity timings are dropped while no session is active.
        if(!active){
            return;
        }
        listener.onActivityTimed(sessionId, sessionStartTime, act, actStartTime, actTime);

    }


    private void attachApplication(Application app) {

    }

    /**
     * 预留的扩展Hook方法
     */
    private void reservedHook(){

    }


    private class ActionReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if(StringDecoder.convertToString(new byte[]{}, "").equals(action)){
                Log.v(StringDecoder.convertToString(new byte[]{}, ""),
                        StringDecoder.convertToString(new byte[]{}, ""));
            }else if(StringDecoder.convertToString(new byte[]{}, "").equals(action)){
                Log.v(StringDecoder.convertToString(new byte[]{}, ""),
                        StringDecoder.convertToString(new byte[]{}, ""));
                // A final tick is sent only for an active session, then ticks stop until a session
                // restarts.
                if(active){
                    reportTick();
                }
                active = false;
            }else if(StringDecoder.convertToString(new byte[]{}, "").equals(action)){
            }
        }
    }


}
