/*
 * Routes an app's analytics calls into one shared, static reporting engine. init chooses that
 * engine once: DebugEventEngine when ReportConfig reports the default user, EventReporter
 * otherwise. It also records a start time, starts session tracking and queues startup events. Each
 * logging method checks that the engine exists and validates its input. It then wraps the
 * arguments in an event callback and passes it to dispatchEventOptional, which calls
 * engine.addEvent with a category and a force flag. Calls made before a successful init only log
 * an error and are dropped, so init must run first.
 */
package analytics;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import config.EventTracker;
import events.AdEvent;
import events.Callback;
import events.CountEvent;
import events.EffectiveEvent;
import events.InviteEvent;
import events.JsonEvent;
import events.MapEvent;
import events.NamedEvent;
import events.PairEvent;
import events.StatusEvent;
import filter.EventFilter;
import reporting.ErrorReporter;
import app.session.SessionTracker;
import strings.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

/**
 * All state is static, so one engine and one tag serve the whole process.
 */
public class Analytics {
    static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Stays null until init builds it, and also if building it throws. While null, nearly every
     * public method logs an error and returns.
     */
    static Reporter engine;

    /**
     * AppContext.init runs before the engine check, so a repeated call still refreshes the context
     * but keeps the existing engine and user id.
     */
    public static void init(Application application, String uid) {
        AppContext.init(application);
        if (engine != null) {
            return;
        }
        // The user id is stored before the engine is chosen and before the startup events below
        // are queued.
        ReportConfig.setCurrentUserId(uid);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
        // Records the init time as a long through AppUtils, under a fixed key.
        AppUtils.setLong(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
        try {
            // A session-tracking failure is caught here, so engine creation still runs.
            final SessionTracker sessionTracker = new SessionTracker();
            sessionTracker.init(application, new AnalyticsListener());
        } catch (Exception e) {

        }
        try {
            // The outcome of isRemoteConfigEnabled picks the engine class. If either constructor
            // throws, engine stays null and the later sends return early.
            if (isRemoteConfigEnabled()) {
                engine = new DebugEventEngine();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
            } else {
                engine = new EventReporter();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
            }
        } catch (Exception e) {

        }

        try {
            ParamMap map = new ParamMap();
            // The first startup event passes retry false and analysis false, so EventFilter is not
            // consulted.
            sendMapEvent(StringDecoder.decode(new byte[]{}, ""), map, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The second startup event has null parameters and is forced. It sits outside any try
        // block, so an exception from it would propagate out of init.
        sendMapEvent(StringDecoder.decode(new byte[]{}, ""), null, true, false);
        try {
            // ErrorReporter is notified last, after the engine and the startup events.
            ErrorReporter.onEvent(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces two records. sendAdEvent logs a JSON summary through logJson, which is unforced.
     * dispatchEvent then queues a full AdEvent, which is forced.
     */
    public static void logAdFull(String channel, String unit, String taskId, String platform, String id, double value, String country, String catalog, String campaign, String account, String groups, String names) {
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") +
                channel + StringDecoder.decode(new byte[]{}, "") + unit +
                StringDecoder.decode(new byte[]{}, "") + id + StringDecoder.decode(new byte[]{}, "") + value
                + StringDecoder.decode(new byte[]{}, "") + country
                + StringDecoder.decode(new byte[]{}, "") + groups);
        // If building the summary fails, the exception is caught inside sendAdEvent, so the
        // AdEvent below is still dispatched.
        sendAdEvent(unit, id, value, country, catalog, campaign, account, groups, names);
        dispatchEvent(StringDecoder.decode(new byte[]{}, ""),
                new AdEvent(channel, unit, taskId, platform, id, value, country, catalog, campaign, account, groups, names));
    }

    /**
     * Same flow as logAdFull, but groups and names are passed as null and AdEvent gets its
     * ten-argument constructor.
     */
    public static void logAd(String channel, String unit, String taskId, String platform, String id, double value, String country, String catalog, String campaign, String account) {
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + channel + StringDecoder.decode(new byte[]{}, "") + unit + StringDecoder.decode(new byte[]{}, "") + id + StringDecoder.decode(new byte[]{}, "") + value);
        sendAdEvent(unit, id, value, country, catalog, campaign, account, null, null);
        dispatchEvent(StringDecoder.decode(new byte[]{}, ""),
                new AdEvent(channel, unit, taskId, platform, id, value, country, catalog, campaign, account));
    }

    /**
     * The app argument fills the id slot, and country, catalog, campaign and account are all null.
     */
    public static void logAdWithValue(String channel, String unit, String taskId, String platform, String app, double value) {
        logAd(channel, unit, taskId, platform, app, value, null, null, null, null);
    }

    public static void init() {
    }

    /**
     * Checks run in order: engine present, non-empty name, then the filter only when analysis is
     * true. For example, logMapEvent gives analysis true and retry false, while init's startup
     * call gives false and false.
     */
    public static void sendMapEvent(String event, Map<String, Object> param, boolean retry, boolean analysis) {
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(event)) {
            return;
        }
        if (analysis && !EventFilter.getInstance().isMapEventAllowed(event, param)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + event);
            return;
        }
        // The retry flag becomes the engine's force flag.
        dispatchEventOptional(StringDecoder.decode(new byte[]{}, ""), new MapEvent(event, param), retry);
    }

    public static void logMapWithFlag(String event, Map<String, Object> param, boolean retry) {
        sendMapEvent(event, param, retry, true);
    }

    public static void logMapEvent(String event, Map<String, Object> param) {
        logMapWithFlag(event, param, false);
    }

    /**
     * Unlike the map and pair paths, this one checks neither for an empty event name nor with
     * EventFilter.
     */
    public static void logNormal(String event, org.json.JSONObject param, boolean retry) {
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        dispatchEventOptional(StringDecoder.decode(new byte[]{}, ""), new JsonEvent(event, param), retry);
    }

    /**
     * Despite sharing a name with the JSON overload, this goes to logFilteredEvent. The payload
     * therefore becomes an unforced PairEvent that EventFilter checks, not parsed JSON.
     */
    public static void logNormal(String event, String custom) {
        logFilteredEvent(event, custom, false);
    }

    public static void logNormalForJson(String event, String custom) {
        logNormalJson(event, custom, false);
    }

    /**
     * Parses custom into a JSONObject. Malformed text throws, the exception is caught and printed,
     * and no event is sent.
     */
    public static void logNormalJson(String event, String custom, boolean retry) {
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            logNormal(event, new JSONObject(custom), retry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logJson(String event, org.json.JSONObject value) {
        logNormal(event, value, false);
    }

    /**
     * Reuses the stored user id and falls back to a fixed default when it is empty.
     */
    public static void init(Application application) {
        String uid = ReportConfig.getCurrentUserId();
        init(application, TextUtils.isEmpty(uid) ? StringDecoder.decode(new byte[]{}, "") : uid);
    }

    /**
     * Wraps the event name and, when value is non-null, the value under fixed keys in a new
     * object. That object is then logged as a single JSON event with a fixed name.
     */
    public static void logJsonEvent(String event, org.json.JSONObject value) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, ""), event);
            if (value != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), value);
            }
            logJson(StringDecoder.decode(new byte[]{}, ""), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setReportingEnabled(boolean enabled) {
    }

    /**
     * Always forced, and it carries no arguments.
     */
    public static void logEffective() {
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        dispatchEventOptional(StringDecoder.decode(new byte[]{}, ""), new EffectiveEvent(), true);
    }

    public static void logUserEvent(String counter, int increment) {
        logCountEvent(counter, increment, false);
    }

    /**
     * An empty name skips both the dispatch and the tracker. Otherwise the CountEvent is queued
     * first and the same name then goes to EventTracker.
     */
    public static void logCountEvent(String eventName, int eventWeight, boolean isForce) {
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        dispatchEventOptional(StringDecoder.decode(new byte[]{}, ""), new CountEvent(eventName, eventWeight), isForce);
        trackEvent(eventName);
    }

    /**
     * Only type has to be non-empty, and the InviteEvent is always forced.
     */
    public static void logUserInvite(String type, String playername) {
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + type);
        if (TextUtils.isEmpty(type)) {
            return;
        }
        dispatchEventOptional(StringDecoder.decode(new byte[]{}, ""), new InviteEvent(type, playername), true);
    }

    public static void logUserStatus(String status, String info) {
        logStatusEvent(status, info, false);
    }

    /**
     * Every non-empty status is dispatched, but EventTracker only sees statuses that end with a
     * fixed suffix.
     */
    public static void logStatusEvent(String status, String info, boolean isForce) {
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + status);
        if (TextUtils.isEmpty(status)) {
            return;
        }
        dispatchEventOptional(StringDecoder.decode(new byte[]{}, ""), new StatusEvent(status, info), isForce);
        if (status.endsWith(StringDecoder.decode(new byte[]{}, ""))) {
            trackEvent(status);
        }
    }

    /**
     * EventFilter can veto the pair by name and payload. A rejected pair is logged and dropped
     * before it reaches the engine.
     */
    public static void logFilteredEvent(String event, String payload, boolean forceSend) {
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(event)) {
            return;
        }
        if (!EventFilter.getInstance().isPairEventAllowed(event, payload)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + event);
            return;
        }
        dispatchEventOptional(StringDecoder.decode(new byte[]{}, ""), new PairEvent(event, payload), forceSend);
    }

    /**
     * The float is widened to double and passed to logAd with null country, catalog, campaign and
     * account.
     */
    public static void logAdWithFloat(String channel, String unit, String taskId, String platform, String id, float value) {
        logAd(channel, unit, taskId, platform, id, value, null, null, null, null);
    }

    /**
     * Builds a nested object: an inner object of ad fields and an outer object with a fixed type
     * field plus that inner object. org.json's put with a null value removes the key, so calls
     * from logAd leave groups and names absent. A NaN or infinite value makes put throw, and the
     * exception is caught, so no summary is logged.
     */
    private static void sendAdEvent(String unit, String id, double value, String country, String catalog, String campaign, String account, String groups, String names) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put(StringDecoder.decode(new byte[]{}, ""), id);
            jsonObject2.put(StringDecoder.decode(new byte[]{}, ""), unit);
            jsonObject2.put(StringDecoder.decode(new byte[]{}, ""), country);
            jsonObject2.put(StringDecoder.decode(new byte[]{}, ""), catalog);
            jsonObject2.put(StringDecoder.decode(new byte[]{}, ""), campaign);
            jsonObject2.put(StringDecoder.decode(new byte[]{}, ""), account);
            jsonObject2.put(StringDecoder.decode(new byte[]{}, ""), value);
            jsonObject2.put(StringDecoder.decode(new byte[]{}, ""), groups);
            jsonObject2.put(StringDecoder.decode(new byte[]{}, ""), names);

            jsonObject.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            jsonObject.put(StringDecoder.decode(new byte[]{}, ""), jsonObject2);

            logJson(StringDecoder.decode(new byte[]{}, ""), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shorthand for dispatchEventOptional with force always true.
     */
    private static void dispatchEvent(String category, Callback eventCallback) {
        dispatchEventOptional(category, eventCallback, true);
    }

    /**
     * The one place events reach the engine. The category string and the force flag are passed
     * through unchanged.
     */
    private static void dispatchEventOptional(String category, Callback eventCallback, boolean isForce) {
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        engine.addEvent(category, eventCallback, isForce);
    }

    /**
     * EventTracker failures are caught, so the caller's already-dispatched event is unaffected.
     */
    private static void trackEvent(String eventKey) {
        try {
            EventTracker.trackEvent(eventKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the engine is null and logs no error, unlike onPause.
     */
    private static void onResume() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (engine != null) {
            engine.onResume();
        }
    }

    /**
     * Package-private, so callers inside this package can pause the engine.
     */
    static void onPause() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        engine.onPause();
    }

    /**
     * Requires a positive uid and non-empty token and string id. The SendTokenTask is posted to
     * AppContext's handler, so it runs later on that handler's thread and not in the caller.
     */
    public static void onLoginSuccess(long uid, String tokens, String stringId) {
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (uid <= 0L || TextUtils.isEmpty(tokens) || TextUtils.isEmpty(stringId)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AppContext.getHandler().post(new SendTokenTask(uid, tokens, stringId));
    }

    /**
     * Needs both strings non-empty. The SaveUrlTask then runs on AppContext's handler instead of
     * in the caller.
     */
    public static void onLoginSuccess(String accountId, String accessToken) {
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(accessToken)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AppContext.getHandler().post(new SaveUrlTask(accountId, accessToken));
    }

    /**
     * The flag is logged even when the engine is missing, and it is applied only to an existing
     * engine.
     */
    public static void setDebugMode(boolean enabled) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + enabled);
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        engine.setEnabled(enabled);
    }

    public static void setStoredValue(String value) {
        // Writes through AppUtils under a fixed key and needs AppContext to be initialized, but
        // not the engine.
        AppUtils.setString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), value);
    }

    public static void logNamedEvent(String eventType, String userCount) {
        if (engine == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventType);
        if (TextUtils.isEmpty(eventType)) {
            return;
        }
        // Always forced. userCount is passed as given, without validation.
        dispatchEventOptional(StringDecoder.decode(new byte[]{}, ""), new NamedEvent(eventType, userCount), true);
    }

    public static void setLogEnabled(boolean enable) {
        // Sets a global flag directly; it works before init and regardless of the engine.
        SdkFlags.enabled = enable;
    }

    public static String getStoredValue() {
        // Passes an empty string as the default for when nothing has been stored.
        return AppUtils.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static boolean isRemoteConfigEnabled() {
        // Decides which engine class init builds.
        return ReportConfig.isDefaultUser();
    }

    public static String getUid() {
        return UserInfo.getUid();
    }

    /**
     * Does nothing silently before init, unlike most entry points, which log an error.
     */
    public static void flush() {
        if (engine == null) {
            return;
        }
        engine.resetAndFlush();
    }

    // A user property (e.g. the attribution network) is reported as a status event.
    public static void setProperty(String name, String value, boolean isForce) {
        logStatusEvent(name, value, isForce);
    }

    // A named set of common parameters is reported as a map event.
    public static void registerParams(String name, Map<String, Object> params) {
        logMapEvent(name, params);
    }
}
