/*
 * Sets up ad mediation by storing a config map and pushing the rewarded, interstitial and banner
 * ad unit ids read from it into the ad manager singletons. init and initWithIdCheck save the map
 * in pendingConfig and route through initWithIds, which starts the app context and analytics
 * before assigning ids and reporting ad network SDK versions. Later, applyStoredIds reuses the
 * saved map to set the ids again and trigger loading. initMediation starts the AppLovin SDK on an
 * activity and hands it the analytics uid, or hands off to UserIdRetryTask, which shares
 * retryCount and userIdRetryTask with this class.
 */
package app.analytics2;

import analytics.Analytics;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.internal.api.BuildConfigApi;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.maticoo.sdk.core.MaticooAds;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import java.util.Map;

import ads.BannerAdManager;
import ads.InterstitialAdManager;
import ads.RewardedAdManager;
import app.core.AppContext;
import app.core.PrefHelper;
import app.strings.StringDecoder;
import events.EventLogger;

public class MediationManager {

    private static String TAG = "";
    /**
     * Stays null until init or initWithIdCheck runs, and until then applyStoredIds returns without
     * doing anything.
     */
    private static Map<String, String> pendingConfig = null;
    /**
     * UserIdRetryTask increments this on each run, and nothing here resets it, so all calls to
     * initMediation share one retry budget.
     */
    static int retryCount = 0;
    /**
     * A single shared instance, so the task can re-post itself through this same reference.
     */
    static final Runnable userIdRetryTask = new UserIdRetryTask();
    /**
     * Set by setListener; while it is null, forwardUserId drops the id silently.
     */
    private static ads.ResultListener listener = null;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Unlike initWithIds, this calls the load and refresh variants on the managers, so it must run
     * after ids can actually be loaded. With reset true, it proceeds only when hasValidIds finds
     * at least one usable id; otherwise it leaves all three managers untouched.
     */
    public static void applyStoredIds(boolean reset) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + reset);
        if (pendingConfig == null) {
            return;
        }
        String rewardId = pendingConfig.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialId = pendingConfig.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerId = pendingConfig.get(StringDecoder.decode(new byte[]{}, ""));

        // When reset is false, the ids read above are applied even if they are null or empty.
        if (reset) {
            if (hasValidIds(pendingConfig)) {
                rewardId = pendingConfig.get(StringDecoder.decode(new byte[]{}, ""));
                interstitialId = pendingConfig.get(StringDecoder.decode(new byte[]{}, ""));
                bannerId = pendingConfig.get(StringDecoder.decode(new byte[]{}, ""));
            } else {
                return;
            }
        }

        // The managers are updated in a fixed order: rewarded, then interstitial, then banner.
        RewardedAdManager.getInstance().setAdUnitIdAndLoad(rewardId);
        InterstitialAdManager.getInstance().setAdUnitIdAndLoad(interstitialId);
        BannerAdManager.getInstance().setAdUnitIdAndRefresh(bannerId);
    }

    public static void forwardUserId(String id) {
        if (listener != null) {
            listener.onResult(id);
        }
    }

    /**
     * Saves the map for later applyStoredIds calls, then passes null for the native and mrect ids.
     * A null config throws from config.get after the map has already been stored.
     */
    public static void init(Application app, Map<String, String> config) {
        pendingConfig = config;
        initWithIds(app, config.get(StringDecoder.decode(new byte[]{}, "")),
                config.get(StringDecoder.decode(new byte[]{}, "")),
                config.get(StringDecoder.decode(new byte[]{}, "")),
                null, null);
    }

    /**
     * The ids read here are replaced only when verify is true and hasValidIds accepts the map. In
     * every case, initWithIds runs afterwards.
     */
    public static void initWithIdCheck(Application app, Map<String, String> config, boolean verify) {
        pendingConfig = config;
        String rewardId = config.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialId = config.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerId = config.get(StringDecoder.decode(new byte[]{}, ""));

        // The && short-circuits, so hasValidIds is never evaluated when verify is false.
        if (verify && hasValidIds(config)) {
            rewardId = config.get(StringDecoder.decode(new byte[]{}, ""));
            interstitialId = config.get(StringDecoder.decode(new byte[]{}, ""));
            bannerId = config.get(StringDecoder.decode(new byte[]{}, ""));
        }

        initWithIds(app, rewardId, interstitialId, bannerId, null, null);
    }

    /**
     * Stores the activity, then sets the mediation provider before initializeSdk so the SDK starts
     * with it. Any exception is printed and swallowed, so a failure here never reaches the caller
     * and no retry is scheduled.
     */
    public static void initMediation(Activity activity) {
        AppContext.setActivity(activity);

        try {
            AppLovinSdk.getInstance(activity).setMediationProvider(StringDecoder.decode(new byte[]{}, ""));
            AppLovinSdk.initializeSdk(activity, new InitListener());

            String userId = analytics.UserInfo.getUid();
            // A null or empty uid counts as missing and triggers the delayed retry path.
            if (!TextUtils.isEmpty(userId)) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                AppLovinSdk.getInstance(activity).setUserIdentifier(userId);
            } else {
                // The first retry runs after 2000 ms, and the task keeps re-posting itself at the
                // same interval.
                AppContext.getHandler().postDelayed(userIdRetryTask, 2000L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isModeAll() {
        return AppEnvironment.isModeAll();
    }

    public static String mediationSdk() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Wraps the label and value in a ReportParams map and logs it as one map event per SDK.
     */
    private static void reportVersion(String label, String value) {
        ReportParams params = new ReportParams(label, value);
        Analytics.logMapEvent(StringDecoder.decode(new byte[]{}, ""), params);
    }

    public static void onPause(Activity ctx) {
        MaticooAds.onPause(ctx);
    }

    public static void onResume(Activity ctx) {
        MaticooAds.onResume(ctx);
    }

    public static void showMediationDebugger(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    /**
     * All reports share one try block, so the first SDK call that throws skips every report after
     * it.
     */
    private static void reportSdkVersions() {
        try {
            reportVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            reportVersion(StringDecoder.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
            reportVersion(StringDecoder.decode(new byte[]{}, ""), BuildConfigApi.getVersionName(AppContext.getContext()));
            reportVersion(StringDecoder.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
            reportVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            reportVersion(StringDecoder.decode(new byte[]{}, ""), IronSourceUtils.getSDKVersion());
            reportVersion(StringDecoder.decode(new byte[]{}, ""), UnityAds.getVersion());
            reportVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            reportVersion(StringDecoder.decode(new byte[]{}, ""), AdColony.getSDKVersion());
            reportVersion(StringDecoder.decode(new byte[]{}, ""), InneractiveAdManager.getVersion());
            reportVersion(StringDecoder.decode(new byte[]{}, ""), Tapjoy.getVersion());
            reportVersion(StringDecoder.decode(new byte[]{}, ""), Chartboost.getSDKVersion());
            reportVersion(StringDecoder.decode(new byte[]{}, ""), InMobiSdk.getVersion());
            reportVersion(StringDecoder.decode(new byte[]{}, ""), TTAdSdk.getAdManager().getSDKVersion());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks the rewarded, interstitial and banner ids in that order and returns true at the first
     * one that is non-empty and differs from the decoded comparison string. For example, with
     * rewarded null, interstitial empty and a banner id that differs from that string, the first
     * two checks fail and the third returns true.
     */
    private static boolean hasValidIds(Map<String, String> config) {
        String rewardId = config.get(StringDecoder.decode(new byte[]{}, ""));
        String interId = config.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerId = config.get(StringDecoder.decode(new byte[]{}, ""));

        if (!TextUtils.isEmpty(rewardId) && !TextUtils.equals(rewardId, StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        if (!TextUtils.isEmpty(interId) && !TextUtils.equals(interId, StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        return !TextUtils.isEmpty(bannerId) && !TextUtils.equals(bannerId, StringDecoder.decode(new byte[]{}, ""));
    }

    public static void readIds(Application app, Map<String, String> config, boolean verify) {
        String rewardId = config.get(StringDecoder.decode(new byte[]{}, ""));
        String interId = config.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerId = config.get(StringDecoder.decode(new byte[]{}, ""));
        String nativeId = config.get(StringDecoder.decode(new byte[]{}, ""));
        String mrectId = config.get(StringDecoder.decode(new byte[]{}, ""));
        String resumeId = config.get(StringDecoder.decode(new byte[]{}, ""));
    }

    public static void logEvent(String evt, String category, Object label) {
        EventLogger.log(evt, category, label);
    }

    /**
     * The debug flag is read before AppContext.init, and both AppContext and Analytics are
     * initialized before ids are assigned and versions reported. This method only sets ids;
     * loading happens in applyStoredIds.
     */
    public static void initWithIds(Application app, String rewardId, String interstitialId, String bannerId, String nativeId, String mrectId) {
        boolean debug = PrefHelper.isDebug(app);
        AppContext.init(app);
        Analytics.init(app);

        RewardedAdManager.getInstance().setAdUnitId(rewardId);
        InterstitialAdManager.getInstance().setAdUnitId(interstitialId);
        BannerAdManager.getInstance().setAdUnitId(bannerId);

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        // In debug mode it logs all five ids and turns on AppLovin verbose logging. Otherwise it
        // logs only a prefix of the rewarded id.
        if (debug) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + rewardId + StringDecoder.decode(new byte[]{}, "") + interstitialId + StringDecoder.decode(new byte[]{}, "") + bannerId + StringDecoder.decode(new byte[]{}, "") + nativeId + StringDecoder.decode(new byte[]{}, "") + mrectId);
            AppLovinSdk.getInstance(app).getSettings().setVerboseLogging(true);
        } else if (!TextUtils.isEmpty(rewardId) && rewardId.length() > 6) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + rewardId.substring(0, 5));
        }

        reportSdkVersions();
    }

    /**
     * Replaces any earlier listener; passing null turns forwardUserId into a no-op.
     */
    public static void setListener(ads.ResultListener callback) {
        listener = callback;
    }
}
