/*
 * Singleton facade that passes the host app's calls to ad, billing, analytics, attribution,
 * referrer and network-optimization managers, most of them with one delegating call. Setup takes
 * two calls. init(Application, String) runs its full setup once per process, and only in the main
 * process. init(Activity, ViewGroup) then registers forwarder objects with AdManager,
 * MediationManager and BillingManager. The forwarders read the package-private listener fields
 * whenever an event arrives, so a listener set after init still gets later events. The host
 * activity must call the lifecycle methods itself, and NetOptCtrl is only called while
 * AppEnvironment.isSdkSupported() is true.
 */
package com.appsflyer.independent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.independent.ad.AdListener;
import com.appsflyer.independent.billing.BillingListener;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import java.util.Map;

import org.json.JSONObject;

import ads.AdManager;
import analytics.Analytics;
import app.billing.BillingConfig;
import app.billing.BillingManager;
import app.ltv.LtvTracker;
import app.referrer.InstallReferrerManager;
import app.analytics2.AdjustTracker;
import app.analytics2.AppEnvironment;
import app.analytics2.DebugLog;
import app.analytics2.MediationManager;
import app.analytics2.SdkBridge;
import app.settings.ConfigManager;
import strings.StringDecoder;
import app.util2.AppUtils;

public class AppsFlyerLib {

   /**
    * Log tag shared by every Log call in this class; it is built per instance, but only one
    * instance ever exists.
    */
   private final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Created eagerly when the class loads; the private constructor stops any other code from
     * making a second facade.
     */
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    /**
     * Becomes true only after the main-process setup in init(Application, String), and from then
     * on makes later calls to that method return at once.
     */
    private boolean isInit = false;
    /**
     * Holds the result of isDebug(context) from init; when true, setNetOptConfig and setSdkConfig
     * also log the raw key or config they receive.
     */
    private boolean mIsDebug = false;
    /**
     * The listener fields are package-private so the forwarder classes can read them each time an
     * event arrives; while a field is null, events for that ad type are dropped.
     */
    AdListener bannerAdListener = null;
    AdListener interstitialAdListener = null;
    AdListener videoAdListener = null;
    AdListener iconAdListener = null;
    /**
     * Set through setBillingListener; init(Activity, ViewGroup) gives BillingManager a
     * BillingForwarder built on this instance.
     */
    BillingListener billingListener = null;
    public static AppsFlyerLib getInstance() {
        return instance;
    }
    private AppsFlyerLib() {

    }
    public void adFlyHideIconAd(String placement) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().adFlyHideIconAd(placement);
    }

    public void adFlyShowIconAd(String placement, int x, int y, int width, int height, boolean display) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().adFlyShowIconAd(placement, x, y, width, height, display);
    }

    public void adjustSetTrackEventTokenMap(Map<String, String> eventTokenMap) {
        AdjustTracker.setGlobalParameters(eventTokenMap);
    }
    public void adjustTrackEventByEventKey(String eventKey) {
        AdjustTracker.trackEventInfo(eventKey);
    }

    public void flatAdsHideIconAd(String placement) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().flatAdsHideIconAd(placement);
    }

    public void flatAdsShowIconAd(String placement, int x, int y, int width, int height) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().flatAdsShowIconAd(placement, x, y, width, height);
    }

    /**
     * Converts micros to whole currency units, for example 1990000 / 1000000.0 = 1.99; the double
     * divisor avoids integer division, which would give 1.
     */
    public double getBillingPriceAmount(String oneStoreSubstitutionProductId) {
        return BillingManager.getPriceMicros(oneStoreSubstitutionProductId) / 1000000.0d;
    }

    /**
     * Returns the raw micros value unchanged, so 1.99 in the store's currency comes back as
     * 1990000.
     */
    public long getBillingPriceAmountMicros(String oneStoreSubstitutionProductId) {
        return BillingManager.getPriceMicros(oneStoreSubstitutionProductId);
    }

    public String getBillingPriceCurrencyCode(String oneStoreSubstitutionProductId) {
        return BillingManager.getCurrencyCode(oneStoreSubstitutionProductId);
    }

    public String getInstallReferrer() {
        return InstallReferrerManager.getInstance().getInstallReferrer();
    }

    public String getProductOriginalPrice(String id) {
        return BillingManager.getProductOriginalPrice(id);
    }

    public String getProductPrice(String id) {
        return BillingManager.getProductPrice(id);
    }

    public boolean hasInterstitialAd(String placement) {
        return AdManager.getInstance().hasInterstitialAd(placement);
    }

    public boolean hasRewardedVideo(String placement) {
        return AdManager.getInstance().hasRewardedVideo(placement);
    }

    public void hideBannerAd() {
        AdManager.getInstance().hideBannerAd();
    }

    /**
     * Delegates with a decoded default device id, so the once-only and main-process rules of the
     * two-argument init apply here too.
     */
    public AppsFlyerLib init(Application application) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return init(application, StringDecoder.decode(new byte[]{}, ""));
    }

    public boolean isBillingInitSuccess() {
        return BillingManager.isBillingInitSuccess();
    }

    public boolean isBillingTestPackName(Context context) {
        return BillingConfig.isBillingTestPackName(context);
    }

    /**
     * Reads the FLAG_DEBUGGABLE bit of the installed application's flags; any nonzero masked value
     * means a debuggable build.
     */
    public boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void launchBillingFlow(String id) {
        BillingManager.launchBillingFlow(id);
    }
    public void logAd(String adType, String adSdk, String adsUnitId, String adsFormat, String channel, double revenue, String currency, String countryCode, String mediaSource, String precision) {
        Analytics.logAd(adType, adSdk, adsUnitId, adsFormat, channel, revenue, currency, countryCode, mediaSource, precision);
    }

    public void logEffective() {
        Analytics.logEffective();
    }
    public void logNormal(String eventName, String eventValue) {
        Analytics.logNormal(eventName, eventValue);
    }
    public void logNormalForJson(String eventName, String json) {
        Analytics.logNormalForJson(eventName, json);
    }

    public void logRewardedAdBtnExposure(String placement) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().trackRewardEvent(placement);
    }

    public void logUserEvent(String description, int level) {
        Analytics.logUserEvent(description, level);
    }

    public void logUserInvite(String newUserId, String inviterId) {
        Analytics.logUserInvite(newUserId, inviterId);
    }

    public void logUserStatus(String status, String userId) {
        Analytics.logUserStatus(status, userId);
    }

    public String mediationSdk() {
        return MediationManager.mediationSdk();
    }

    public void newbyearHideIconAd(String adId) {
        AdManager.getInstance().newbyearHideIconAd(adId);
    }

    public void newbyearHideInteractive(String adId) {
        AdManager.getInstance().newbyearHideInteractive(adId);
    }

    public void newbyearOpenInteractive(String adId) {
        AdManager.getInstance().newbyearOpenInteractive(adId);
    }

    public void newbyearShowIconAd(Activity activity, String adId, int x, int y, int width, int height) {
        AdManager.getInstance().newbyearShowIconAd(activity, adId, x, y, width, height);
    }

    public void okSpinHideIconAd(String placement) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinHideIconAd(placement);
    }

    public boolean okSpinIsIconReady(String placement) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return AdManager.getInstance().okSpinIsIconReady(placement);
    }

    public boolean okSpinIsInteractiveReady(String placement) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return AdManager.getInstance().okSpinIsInteractiveReady(placement);
    }

    public void okSpinLoadIconAd(String placement) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinLoadIconAd(placement);
    }

    public void okSpinOpenInteractive(String placement) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinOpenInteractive(placement);
    }

    public void okSpinShowIconAd(String placement, int x, int y, int width, int height) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinShowIconAd(placement, x, y, width, height);
    }

    /**
     * Only NetOptCtrl receives activity results here, and only when the SDK is supported; in any
     * other case the result is ignored.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        if (AppEnvironment.isSdkSupported()) {
            NetOptCtrl.getInstance().onActivityResult(activity, requestCode, resultCode, intent);
        }
    }

    /**
     * BillingManager is disposed whether or not the SDK is supported, while NetOptCtrl hears about
     * the destroy only when it is.
     */
    public void onDestroy(Activity activity) {
        BillingManager.dispose(activity);
        if (AppEnvironment.isSdkSupported()) {
            NetOptCtrl.getInstance().onActivityDestroyed(activity);
        }
    }

    /**
     * Reports the login to Analytics first and only then asks the referrer manager to report its
     * stored referrer.
     */
    public void onLoginSuccess(String openId, String tokenId) {
        Analytics.onLoginSuccess(openId, tokenId);
        InstallReferrerManager.getInstance().reportStoredReferrer();
    }

    /**
     * Pause reaches SdkBridge, AdjustTracker and MediationManager; BillingManager and NetOptCtrl
     * get a resume call in onResume but no pause call here.
     */
    public void onPause(Activity activity) {
        SdkBridge.onPause(activity);
        AdjustTracker.onPause();
        MediationManager.onPause(activity);
    }

    /**
     * Meant to be called from the host activity's onResume; BillingManager is resumed with this
     * activity, and NetOptCtrl is resumed only when the SDK is supported.
     */
    public void onResume(Activity activity) {

        SdkBridge.onResume(activity);
        BillingManager.onResume(activity);
        AdjustTracker.onResume();
        MediationManager.onResume(activity);
        if (AppEnvironment.isSdkSupported()) {
            NetOptCtrl.getInstance().onActivityResumed(activity);
        }
    }

    /**
     * Only NetOptCtrl cares about start, so this does nothing at all when the SDK is not
     * supported.
     */
    public void onStart(Activity activity) {
        if (AppEnvironment.isSdkSupported()) {
            NetOptCtrl.getInstance().onActivityStarted(activity);
        }
    }

    public void onUpdateLtv24HJson(String jsonString) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        LtvTracker.getInstance().onUpdateLtv24HJson(jsonString);
    }

    public void queryProductDetails(String[] productIds, String[] productTypes) {
        BillingManager.queryProductDetails(productIds, productTypes);
    }

    public void queryPurchaseHistory() {
        BillingManager.queryPurchaseHistory();
    }

    public void reportError(String errorMessage) {
        SdkBridge.reportError(errorMessage);
    }

    public void setAdsIconConfig(String iconConfig) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().setAdsIconConfig(iconConfig);
    }

    public void setAdsInterstitialConfig(String interstitialConfig) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().setAdsInterstitialConfig(interstitialConfig);
    }

    public void setAdsNewConfig(String newConfig) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().setAdsNewConfig(newConfig);
    }

    public void setAdsNewbyearConfig(String config) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().setAdsNewbyearConfig(config);
    }

    public AppsFlyerLib setBannerAdListener(AdListener listener) {
        this.bannerAdListener = listener;
        return this;
    }

    public AppsFlyerLib setBillingListener(BillingListener listener) {
        this.billingListener = listener;
        return this;
    }

    public AppsFlyerLib setIconAdListener(AdListener listener) {
        this.iconAdListener = listener;
        return this;
    }

    public AppsFlyerLib setInterstitialAdListener(AdListener listener) {
        this.interstitialAdListener = listener;
        return this;
    }

    /**
     * Logs the key only in debuggable builds; when the SDK is unsupported, the key and config are
     * dropped without any error.
     */
    public void setNetOptConfig(String key, String config) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (mIsDebug) {
            Log.v(TAG, "" + key);
        }
        if (AppEnvironment.isSdkSupported()) {
            NetOptCtrl.getInstance().setNetOptConfig(key, config);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so null never reaches ConfigManager;
     * both become store(""), and any other text goes to storeNonEmpty.
     */
    public void setSdkConfig(String config) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (mIsDebug) {
            Log.v(TAG, "" + config);
        }
        if (TextUtils.isEmpty(config)) {
            ConfigManager.getInstance().store("");
        } else {
            ConfigManager.getInstance().storeNonEmpty(config);
        }
    }

    public void setVerboseLogging(boolean verboseLogging) {
        DebugLog.setDebug(verboseLogging);
    }

    public AppsFlyerLib setVideoAdListener(AdListener listener) {
        this.videoAdListener = listener;
        return this;
    }

    public void showBannerAd(int adsChannelId) {
        AdManager.getInstance().showBannerAd(adsChannelId);
    }

    public void showInterstitialAd(String placement) {
        AdManager.getInstance().showInterstitialAd(placement);
    }

    public void showMediationDebugger(Activity activity) {
        MediationManager.showMediationDebugger(activity);
    }

    public void showRewardedVideo(String placement) {
        AdManager.getInstance().showRewardedVideo(placement);
    }

    /**
     * Builds a two-field JSON object whose second field carries value and hands its text to
     * MediationManager.forwardUserId. Any exception, whether from building the JSON or from
     * forwarding it, is caught and ignored, so the caller gets no signal of failure.
     */
    public void testOnRevenue(double value) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            json.put(StringDecoder.decode(new byte[]{}, ""), value);
            MediationManager.forwardUserId(json.toString());
        } catch (Exception exception) {
        }
    }

    /**
     * The segment is set before the availability check, so it is recorded even when this returns
     * false. When a video is ready, showing it is posted to AppInitializer's handler as a
     * RewardedAdRunnable, so true only means the show was queued, not that it has run.
     */
    public boolean touchAndShowRewardedAd(String placement) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().setSegment(placement);
        if (AdManager.getInstance().hasRewardedVideo(placement)) {
            AppInitializer.getHandler().post(new RewardedAdRunnable(this, placement));
            return true;
        }
        return false;
    }

    /**
     * Only turns Analytics logging on or off; no NetOptCtrl call is made here. Returns this for
     * chaining.
     */
    public AppsFlyerLib useNetOpt(boolean logNetOpt) {
        Analytics.setLogEnabled(logNetOpt);
        return this;
    }

    public void launchBillingFlow(String googleSubstitutionProductId, String id, String mainsubPurchase) {
        BillingManager.launchBillingFlow(googleSubstitutionProductId, id, mainsubPurchase);
    }

    public void logNormal(String eventName, JSONObject node, boolean value) {
        Analytics.logNormal(eventName, node, value);
    }

    public void reportError(Context context, String errorMessage) {
        SdkBridge.reportError(context, errorMessage);
    }

    /**
     * Order matters here. AppInitializer and ConfigManager are set up before the config values are
     * logged and before SdkBridge and AdjustTracker read the media source and app id. Moving those
     * reads above ConfigManager.init would hand the trackers values read before it ran.
     */
    @Deprecated
    public AppsFlyerLib init(Application context, String deviceId) {
        // A second call after successful main-process setup returns without touching any manager.
        if (isInit) {
            return this;
        }
        // prepare runs before the process check, so every process gets it; outside the main
        // process isInit stays false, so prepare runs again on each call there.
        AppInitializer.prepare(context);
        // Non-main processes stop here and get none of the manager initialization below.
        if (!AppUtils.isMainProcess(context)) {
            return this;
        }
        mIsDebug = isDebug(context);
        AppInitializer.init(context);
        ConfigManager.getInstance().init();
        // The flag is set before the remaining managers start, so if one of them throws, a later
        // call will not retry them.
        isInit = true;
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + ConfigManager.getInstance().getAffiliate());
        DebugLog.v(TAG, ConfigManager.getInstance().getAppId() + StringDecoder.decode(new byte[]{}, "") + ConfigManager.getInstance().getMediaSource() + StringDecoder.decode(new byte[]{}, "") + ConfigManager.getInstance().getExtras().toString());
        InstallReferrerManager.getInstance().init(context);
        Analytics.init(context, deviceId);
        SdkBridge.init(context, ConfigManager.getInstance().getMediaSource());
        AdjustTracker.init(context, ConfigManager.getInstance().getAppId());
        AdManager.getInstance().init(context);
        // Network optimization starts only when the SDK is supported, which matches the guard on
        // every other NetOptCtrl call in this class.
        if (AppEnvironment.isSdkSupported()) {
            NetOptCtrl.getInstance().init(context);
        }
        LtvTracker.getInstance().init();
        return this;
    }

    /**
     * Same order as the two-argument overload: the Analytics login report, including the numeric
     * user id, comes first, then the stored referrer is reported.
     */
    public void onLoginSuccess(long userId, String openId, String tokenId) {
        Analytics.onLoginSuccess(userId, openId, tokenId);
        InstallReferrerManager.getInstance().reportStoredReferrer();
    }

    public void reportError(Context context, Throwable exception) {
        SdkBridge.reportError(context, exception);
    }

    /**
     * Unlike the other onLoginSuccess overloads, this one only notifies BillingManager; no
     * Analytics login report or referrer report is made.
     */
    public void onLoginSuccess(String campaign) {
        BillingManager.onLoginSuccess(campaign);
    }

    /**
     * This method has no isInit guard. Its four try blocks are separate, so a failure in one step
     * does not skip the later steps. Exceptions are only printed, and this is returned in every
     * case.
     */
    public AppsFlyerLib init(Activity activity, ViewGroup adContainer) {
        AppInitializer.prepareActivity(activity);
        try {
            // The InitParams map is logged once through Analytics.logMapEvent as the
            // activity-level init event.
            InitParams params = new InitParams(this);
            Analytics.logMapEvent(StringDecoder.decode(new byte[]{}, ""), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Banner setup and the mediation result listener share one try block, so if
            // initBannerAd throws, MediationManager never gets the PlatformEventForwarder.
            AdManager.getInstance().initBannerAd(activity, adContainer);
            MediationManager.setListener(new PlatformEventForwarder(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // All four ad forwarders are registered in one try block; an exception from one
            // registration skips the registrations after it.
            AdManager.getInstance().addRewardListener(new VideoAdForwarder(this));
            AdManager.getInstance().addInterstitialListener(new InterstitialAdForwarder(this));
            AdManager.getInstance().addAdListener(new BannerAdForwarder(this));
            AdManager.getInstance().addIconAdListener(new IconAdForwarder(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // BillingManager gets a BillingForwarder tied to this facade, which links billing
            // events to the listener set through setBillingListener.
            BillingManager.init(activity, new BillingForwarder(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

}
