/*
 * Records analytics events and sends them to a stats server, with a local log file of one JSON
 * line per event as the fallback. The public log methods build a JSON object and hand it to an
 * EventSendTask on the executor. When a send fails, LogWriteTask appends the event to a temp log
 * file. That file is renamed to a timestamped unsent file once 20 lines build up or 10 minutes
 * pass, and also on init at most once per 5 minutes. Renamed files are uploaded as a batch. init
 * must run first, because it sets the context, paths and log file that the rest reads.
 */
package app.analytics;

import app.util4.SharedPrefs;
import tasks.TaskExecutor;
import common.TimedPrefs;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

import com.alrebex.SdkConfig.DebugFlags;

public class AnalyticsLogger {

    private static final String USER_PREF_NAME = "rx_user";
    private static final String NEW_USER_FLAG_KEY = "newuser-1";

    /**
     * Set by init to true only while the stored flag is still 0. It is false before init runs, so
     * events logged earlier carry new_user 0.
     */
    private static boolean isNewUser;

    private static String TEMP_LOG_FILE_NAME = "temp_log_file";
    private static String CURRENT_LOG_FILE_NAME = "curr_log_file";

    /**
     * init sets this to the app's files dir plus log/. logFilePath is the temp file in it, and
     * each rotated file is named unsentFilePrefix plus "_unsend_" plus the millis.
     */
    static String logDir = "";

    /**
     * LogWriteTask holds the write lock while appending and UnsentFileUploader holds the read lock
     * while reading, so an upload read never overlaps an append, while several uploads can read at
     * once.
     */
    private static ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    static Lock readLock = rwLock.readLock();
    static Lock writeLock = rwLock.writeLock();

    static Context context = null;
    static String appId = "";

    static String logFilePath = "";

    static String unsentFilePrefix = "";
    /**
     * The file being appended to. It stays null until init or writeEvent creates it, and saveEvent
     * drops events while it is null.
     */
    static File logFile = null;
    static String PREF_KEY_LAST_MAX_SEND_TIME = "SPU_MAX_SEND_INTERNAL_LASTTIME";
    static String PREF_KEY_LAST_SDK_INIT_TIME = "SPU_MIN_SDKINIT_SEND_INTERVAL_LASTTIME";
    static String PREF_NAME = "REvent_SPU_NAME";

    private static final long SEND_INTERVAL_MS = 10 * 60 * 1000;  //10分钟
    private static final long SDK_INIT_SEND_INTERVAL_MS = 5 * 60 * 1000;    //5分钟

    /**
     * The check is >=, so the append that brings the count to 20 triggers rotation within the same
     * LogWriteTask.
     */
    private static final long MAX_UNSENT_COUNT = 20;
    static AtomicInteger unsentCount = new AtomicInteger();

    /**
     * Example: if the last init-time rotation was 3 minutes ago, nothing happens. At 5 minutes or
     * more, the temp file is rotated and uploaded, and the directory is scanned for older unsent
     * files.
     */
    private static void sendOnSdkInit() {
        Long now = System.currentTimeMillis();
        // With no stored time, lastSent is 0, so the first init scans; the timestamp is written
        // only when a scan runs.
        Long lastSent = TimedPrefs.getLong(context, PREF_NAME, PREF_KEY_LAST_SDK_INIT_TIME,
                0L);
        if (now - lastSent >= SDK_INIT_SEND_INTERVAL_MS) { //超过5分钟
            rotateLogFile();
            TimedPrefs.putLong(context, PREF_NAME, PREF_KEY_LAST_SDK_INIT_TIME, now);
            TaskExecutor.execute(new UnsentFileScanner());
        }
    }

    /**
     * Renames the temp file to the timestamped unsent name and points logFile at a new File for
     * the temp path, which the next append recreates. It then resets the line count and queues the
     * renamed file for upload.
     */
    private static void rotateLogFile() {
        String filePath = unsentFilePrefix + "_unsend_" + System.currentTimeMillis();
        // Locks the class, not logFile, which is replaced inside.
        synchronized (AnalyticsLogger.class) {
            File currentFile = new File(filePath);
            logFile.renameTo(currentFile);
            logFile = new File(logFilePath);
            if (unsentCount != null) unsentCount.getAndSet(0);
            uploadUnsentFile(currentFile);
        }
    }

    /**
     * Called after every append. It rotates when 20 or more lines are pending, and otherwise once
     * 10 minutes have passed since the stored time, restamping that time. Example: stored time t,
     * 5 lines, now t+11 min, so it rotates.
     */
    static void trySendUnsent() {
        Long now = System.currentTimeMillis();
        if (unsentCount != null && unsentCount.get() >= MAX_UNSENT_COUNT) {
            //最多20条汇报，超过20条汇报
            rotateLogFile();
            TimedPrefs.putLong(context, PREF_NAME, PREF_KEY_LAST_MAX_SEND_TIME, now);
        } else {
            Long lastSent = TimedPrefs.getLong(context, PREF_NAME, PREF_KEY_LAST_MAX_SEND_TIME, 0L);
            // With no stored time, lastSent is 0, so now - lastSent is always past the interval and
            // the next check rotates.
            if (lastSent == 0L) { //开始记录
                if (unsentCount != null && unsentCount.get() >= MAX_UNSENT_COUNT) { //超过20条汇报
                    rotateLogFile();
                    TimedPrefs.putLong(context, PREF_NAME, PREF_KEY_LAST_MAX_SEND_TIME, now);
                    return;
                }
            }
            if (now - lastSent >= SEND_INTERVAL_MS) {
                rotateLogFile();
                TimedPrefs.putLong(context, PREF_NAME, PREF_KEY_LAST_MAX_SEND_TIME, now);
            }
        }
    }

    /**
     * The event is wrapped on the caller's thread and appended on the executor. If the log file
     * cannot be created, the event is queued for sending again instead of being saved.
     */
    private static void writeEvent(String key, JSONObject event) {
        JSONObject wrapped = wrapEvent(key, event);
        if (logFile == null) {
            try {
                logFile = new File(logFilePath);
                logFile.createNewFile();
            } catch (IOException e) {
                if (DebugFlags.debug) e.printStackTrace();
                //保存到文件失败，调用上报
                enqueueEvent(key, event);
                return;
            }
        }
        TaskExecutor.execute(new LogWriteTask(wrapped));
    }

    /**
     * logFile must be set before sendOnSdkInit, because rotation renames it. The directory and the
     * empty temp file are set up only while logFile is still null.
     */
    public static void init(Context ctx, String id) {
        appId = id;
        context = ctx;
        logDir = context.getApplicationContext().getFilesDir().getAbsolutePath()
                + File.separator + "log" + File.separator;
        logFilePath = logDir + TEMP_LOG_FILE_NAME;
        unsentFilePrefix = logDir + CURRENT_LOG_FILE_NAME;

        if (unsentCount == null) unsentCount = new AtomicInteger(0);
        if (logFile == null) {
            logFile = new File(logFilePath);
            if (!logFile.getParentFile().exists()) {
                logFile.getParentFile().mkdirs();
            }
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                    if (DebugFlags.debug) e.printStackTrace();
                }
            }
        }

        //上报之前日志文件
        sendOnSdkInit();

        // The flag is stored as 1 right away, so later inits read 1 and report new_user 0.
        int newUserFlag = SharedPrefs.getInt(ctx, USER_PREF_NAME, NEW_USER_FLAG_KEY, 0);
        isNewUser = (newUserFlag == 0);
        if (isNewUser) {
            SharedPrefs.putInt(ctx, USER_PREF_NAME, NEW_USER_FLAG_KEY, 1);
        }

    }

    /**
     * Copies the entries into a JSONObject. The finally block enqueues it even if a put throws,
     * carrying whatever was copied before the error. EventSendTask reads only the first extras
     * map.
     */
    public static void logEvent(String key, Map<String, Object> value, Map<String, Object>... extras) {
        JSONObject jo = new JSONObject();
        try {
            if (value != null && value.size() > 0) {
                Collection<String> keySet = value.keySet();
                for (String k : keySet) {
                    jo.put(k, value.get(k));
                }
            }
        } catch (JSONException e) {
            if (DebugFlags.debug) e.printStackTrace();
        } finally {
            enqueueEvent(key, jo, extras);
        }
    }

    /**
     * Produces {"key": key, "value": event JSON as a string} after adding a timestamp in whole
     * seconds as a string, so 1234567 ms gives "1234". The caller's object is changed, so a failed
     * event later saved gets the save time instead. A null value gives just the key.
     */
    static JSONObject wrapEvent(String key, JSONObject value) {
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put("key", key);
            if (value != null) {
                value.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                JSONObject jo = new JSONObject(value.toString());
                wrapped.put("value", jo.toString());
            }
        } catch (JSONException e) {
            if (DebugFlags.debug) e.printStackTrace();
        }
        return wrapped;
    }

    static void saveEvent(String key, JSONObject value) {
        if (logFile != null) writeEvent(key, value);
    }

    static void uploadUnsentFile(File file) {
        if (file == null) return;
        if (file.isDirectory()) return; //目录
        TaskExecutor.execute(new UnsentFileUploader(file));
    }

    /**
     * Adds the ids to the caller's map, or to a new map when it is null. It passes unit_id alone
     * as extras, which EventSendTask merges into the request parameters.
     */
    public static void logUnitEvent(String key, String unitId, String temId, String offerId, String reqId, Map<String, Object> value) {
        //如果没有值就MAP
        Map<String, Object> psets = new HashMap<String, Object>();
        if (value == null) value = new HashMap<String, Object>();
        value.put("unit_id", unitId);
        if (!TextUtils.isEmpty(offerId)) value.put("offer_id", offerId);
        if (!TextUtils.isEmpty(reqId)) value.put("request_id", reqId);
        if (!TextUtils.isEmpty(temId)) value.put("tem_id", temId);
        psets.put("unit_id", unitId);
        logWithNewUserFlag(key, value, psets);
    }

    public static void logWithNewUserFlag(String key, Map<String, Object> value, Map<String, Object>... extras) {
        if (value == null) value = new HashMap<String, Object>();
        value.put("new_user", isNewUser ? 1 : 0);
        logEvent(key, value, extras);
    }

    public static void enqueueEvent(String key, JSONObject value, Map<String, Object>... extras) {
        TaskExecutor.execute(new EventSendTask(key, value, extras));
    }

    /**
     * Unlike logUnitEvent, all fields go into the event body and no extras are passed.
     */
    public static void logFailure(String key, String unitId, String temId, String offerId, String reqId, String reason) {
        Map<String, Object> psets = new HashMap<String, Object>();
        psets.put("unit_id", unitId);
        if (!TextUtils.isEmpty(offerId)) psets.put("offer_id", offerId);
        if (!TextUtils.isEmpty(reqId)) psets.put("request_id", reqId);
        if (!TextUtils.isEmpty(reason)) psets.put("reason", reason);
        if (!TextUtils.isEmpty(temId)) psets.put("tem_id", temId);
        logWithNewUserFlag(key, psets);
    }

}
