/*
 * Turns mediated ad events into analytics records. It maps the network name to a normalized label,
 * then sends the event to Analytics.logAd, to EventTracker and to SdkBridge. For one event type it
 * also sends a JSON payload of format and revenue to MediationManager.forwardUserId. The listener
 * adapters call logAdEvent with an event type and an ad format. Failures in EventTracker,
 * SdkBridge and the JSON step are caught; a failure in Analytics.logAd is not, and it ends the
 * call before the other steps.
 */
package ads2;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;

import org.json.JSONObject;

import analytics.Analytics;
import config.EventTracker;
import app.core.AppContext;
import app.analytics2.MediationManager;
import app.analytics2.SdkBridge;
import text.StringDecoder;

public class EventLogger {
    /**
     * Log tag used only for the unmatched-network message in normalizeNetworkName.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Compares the name with a fixed sequence of strings in order and returns the label paired
     * with the first match. Later entries are never reached for a name an earlier one matches. A
     * null argument throws NullPointerException at the first equals call.
     */
    public static String normalizeNetworkName(String network) {
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        if (network.equals(StringDecoder.decode(new byte[]{}, "")))
            return StringDecoder.decode(new byte[]{}, "");
        // A name that matches no entry is logged at error level and passed through unchanged, so
        // new networks still get reported under their raw name.
        Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + network);
        return network;
    }

    /**
     * Runs three steps in order: analytics logging, event tracking, then the conditional forward.
     * maxAd must be non-null, because its getters are called before anything else.
     */
    public static void logAdEvent(String type, String format, MaxAd maxAd) {
        String networkName = normalizeNetworkName(maxAd.getNetworkName());
        // The ad unit id is passed in two argument positions; revenue, normalized network and
        // placement come straight from the ad.
        Analytics.logAd(StringDecoder.decode(new byte[]{}, ""), format, maxAd.getAdUnitId(), StringDecoder.decode(new byte[]{}, ""), type, maxAd.getRevenue(), StringDecoder.decode(new byte[]{}, ""), maxAd.getAdUnitId(), networkName, maxAd.getNetworkPlacement());
        logEvent(format, type, networkName);
        try {
            // TextUtils.equals tolerates a null type, which simply makes this branch not run.
            if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, ""), format);
                json.put(StringDecoder.decode(new byte[]{}, ""), maxAd.getRevenue());
                // Any exception from building the JSON or from forwardUserId is swallowed, so
                // logAdEvent still returns normally after the first two steps succeed.
                MediationManager.forwardUserId(json.toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * The cast throws ClassCastException for an object that is not a MaxAd. A null passes the cast
     * and then fails inside logAdEvent.
     */
    public static void logAdEventObject(String type, String format, Object maxAd) {
        logAdEvent(type, format, (MaxAd) maxAd);
    }

    // Intentionally does nothing.
    private static void ignore(String type, String format) { }

    /**
     * The parameter order here is format before type, the reverse of logAdEvent; callers must keep
     * that order.
     */
    private static void logEvent(String format, String type, String networkName) {
        ignore(type, format);
        // Event name is the ad format and the event type joined by a separator.
        type = format + StringDecoder.decode(new byte[]{}, "") + type;
        try {
            // Each sink has its own try block, so a failure in EventTracker still lets SdkBridge
            // receive the event.
            EventTracker.trackEvent(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Uses the application-wide context from AppContext rather than any activity tied to
            // the ad.
            SdkBridge.onEvent(AppContext.getContext(), type, networkName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
