/*
 * Singleton facade that the Unity game layer and Java callers use to reach attribution, billing,
 * icon-ad and ad-display services. Nearly every public method passes its arguments unchanged to
 * the AppsFlyerLib, AdManager or AdsCore singleton and returns that result. init should run before
 * anything that logs, because it stores the application context that UnitySendMessage reads
 * through isDebug, and it resets the start time that logElapsedTime measures from. initAds
 * registers listeners built around this instance and creates the default listener that
 * setAdListener falls back on. Timing and flag data go through trackSession, which builds a JSON
 * payload and hands it to the static logEvent, which wraps it again before logging.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.ViewGroup;

import adcore.AdListener2;
import adcore.AdsCore;
import codec.StringDecoder;
import com.appsflyer.independent.AppsFlyerLib;
import com.dravorio.merge.firing.FiringConfig;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

import org.json.JSONObject;

public class AnalyticsBridge {
    /**
     * Created eagerly in the static block after TAG is assigned, so the single instance exists as
     * soon as the class loads.
     */
    private static final AnalyticsBridge INSTANCE;

    /**
     * Application context stored by init. It stays null until then, and isDebug(getContext())
     * would throw on it.
     */
    Context context;

    /**
     * Cleared in the constructor and by showRewardedVideo before each request. Nothing in this
     * class sets it true, and being package-private, only code in this package can reach it.
     */
    boolean rewardPending;
    /**
     * Null until initAds calls createDefaultListener, so setAdListener(null) before that passes
     * null on to AdsCore.
     */
    private AdListener2 defaultListener;
    /**
     * Set at construction and reset by init. It is the base that logElapsedTime subtracts from the
     * current time.
     */
    private long startTime;
    /**
     * Stays false until enableUnity is called, and no method turns it back off. While false,
     * UnitySendMessage only logs.
     */
    private boolean unityEnabled;

    private static String TAG;

    static {
        TAG = StringDecoder.decode(new byte[]{
        }, "");
        INSTANCE = new AnalyticsBridge();
    }

    private Context getContext() {
        return context;
    }

    /**
     * Logs the call in debuggable builds, then forwards to UnityPlayer only when enabled. Any
     * exception from the Unity call is swallowed, so it never reaches the caller.
     */
    final void UnitySendMessage(String methodName, String message) {
        // Runs outside the try, so calling this before init has stored a context fails here with a
        // NullPointerException.
        if (isDebug(getContext())) {
            Log.v(TAG, StringDecoder.decode(new byte[]{
            }, "") + methodName + " " + message);
        }
        if (this.unityEnabled) {
            try {
                UnityPlayer.UnitySendMessage(
                        StringDecoder.decode(new byte[]{
                        }, ""),
                        methodName,
                        message);
            } catch (Exception ignore){}
        }
    }

    /**
     * Called once, at the end of initAds, after the other listeners are registered.
     */
    private void createDefaultListener() {
        defaultListener = new UnityResultCallback (this);
    }

    /**
     * Private, so INSTANCE is the only object. The start time taken here is replaced when init
     * runs.
     */
    private AnalyticsBridge() {
        rewardPending = false;
        unityEnabled = false;
        startTime = System.currentTimeMillis();
    }


    public static AnalyticsBridge getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a fresh wrapper holding the event name under one key and params under another, then
     * logs the wrapper through logNormal with false as the last argument. Any JSONException or
     * runtime failure is printed and dropped, so callers never see an error.
     */
    public static void logEvent(String eventName, JSONObject params) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{
            }, ""), eventName);
            // A null params leaves the key out entirely instead of storing a JSON null.
            if (params != null) {
                payload.put(StringDecoder.decode(new byte[]{
                }, ""), params);
            }
            AppsFlyerLib.getInstance().logNormal(StringDecoder.decode(new byte[]{
            }, ""), payload,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bit test on the manifest-derived application flags. It returns true exactly when
     * FLAG_DEBUGGABLE is set, whatever the build variant is called.
     */
    public static boolean isDebug(Context context) {
        return 0 != (ApplicationInfo.FLAG_DEBUGGABLE & context.getApplicationInfo().flags);
    }

    /**
     * The tag argument is not used. For example, if init ran at 1000 ms and this runs at 31000 ms,
     * 30000 is passed on and reported. At 201000 ms the 200000 passed on falls outside
     * trackSession's range and is left out.
     */
    public void logElapsedTime(String tag) {
        long elapsed = System.currentTimeMillis() - this.startTime;
        trackSession(StringDecoder.decode(new byte[]{
        }, ""), elapsed, FiringConfig.isEnabled());
    }

    public void trackEventByKey(String eventKey) {
        AppsFlyerLib.getInstance().adjustTrackEventByEventKey(eventKey);
    }

    public void preload() {
        AdsCore.getInstance().preload();
    }

    public void enableUnity() {
        this.unityEnabled = true;
    }

    public boolean isReady() {
        return AdsCore.getInstance().isReady();
    }

    /**
     * Always asks AdManager for banner type 1; callers cannot choose another value.
     */
    public void showBanner() {
        AdManager.getInstance().showBannerAd(1);
    }

    public void adFlyHideIconAd(String adId) {
        AppsFlyerLib.getInstance().adFlyHideIconAd(adId);
    }

    public void adFlyShowIconAd(String adId, int x, int y, int width, int height,boolean isOpaque) {
        AppsFlyerLib.getInstance().adFlyShowIconAd(adId, x, y, width, height,isOpaque);
    }

    /**
     * The order matters. The clock is reset first, verbose logging is tied to the app being
     * debuggable, the library is initialised, and the context is stored before the session event
     * is tracked.
     */
    public void init(Application app) {
        this.startTime = System.currentTimeMillis();
        AppsFlyerLib.getInstance().setVerboseLogging(isDebug(app));
        AppsFlyerLib.getInstance().init(app);
        this.context = app;
        // Passing -1 fails the greater-than-zero check in trackSession, so this first event
        // carries no elapsed time.
        this.trackSession(StringDecoder.decode(new byte[]{
        }, ""), -1L, FiringConfig.isEnabled());
    }

    public void setTrackEventTokenMap(Map<String, String> map) {
        AppsFlyerLib.getInstance().adjustSetTrackEventTokenMap(map);
    }
    public void flatAdsHideIconAd(String adId) {
        AppsFlyerLib.getInstance().flatAdsHideIconAd(adId);
    }

    public void flatAdsShowIconAd(String adId, int x, int y, int width, int height) {
        AppsFlyerLib.getInstance().flatAdsShowIconAd(adId, x, y, width, height);
    }

    public double getBillingPriceAmount(String goodsNo) {
        return AppsFlyerLib.getInstance().getBillingPriceAmount(goodsNo);
    }

    public String getBillingPriceCurrencyCode(String goodsNo) {
        return AppsFlyerLib.getInstance().getBillingPriceCurrencyCode(goodsNo);
    }

    public String getProductOriginalPrice(String sku){
        return AppsFlyerLib.getInstance().getProductOriginalPrice(sku);
    }

    public String getProductPrice(String sku){
        return AppsFlyerLib.getInstance().getProductPrice(sku);
    }

    public boolean hasInterstitialAd(String adClass){
        return AdManager.getInstance().hasInterstitialAd(adClass);
    }

    public boolean hasRewardedVideo(String adClass){
        return AdManager.getInstance().hasRewardedVideo(adClass);
    }

    public void hideBannerAd(){
        AdManager.getInstance().hideBannerAd();
    }

    public boolean isBillingInitSuccess(){
        return AppsFlyerLib.getInstance().isBillingInitSuccess();
    }

    public boolean isBillingTestPackName(Context context){
        return AppsFlyerLib.getInstance().isBillingTestPackName(context);
    }

    public void launchBillingFlow(String sku){
        AppsFlyerLib.getInstance().launchBillingFlow(sku);
    }

    public void logEffective(){
        AppsFlyerLib.getInstance().logEffective();
    }

    public void logNormal(String tag,String msg){
        AppsFlyerLib.getInstance().logNormal(tag, msg);
    }

    public void logNormalForJson(String tag,String jsonStr){
        AppsFlyerLib.getInstance().logNormalForJson(tag,jsonStr);
    }

    public void logRewardedAdBtnExposure(String adKey){
        AppsFlyerLib.getInstance().logRewardedAdBtnExposure(adKey);
    }

    public void logUserEvent(String eventID, int value) {
        AppsFlyerLib.getInstance().logUserEvent(eventID, value);
    }

    public void logUserInvite(String inviteType, String type){
        AppsFlyerLib.getInstance().logUserInvite(inviteType,type);
    }

    public void logUserStatus(String registrationMethod, String tag){
        AppsFlyerLib.getInstance().logUserStatus(registrationMethod, tag);
    }

    public void newbyearHideIconAd(String adId) {
        AppsFlyerLib.getInstance().newbyearHideIconAd(adId);
    }

    public void newbyearHideInteractive(String adClass) {
        AppsFlyerLib.getInstance().newbyearHideInteractive(adClass);
    }

    public void newbyearOpenInteractive(String adId) {
        AppsFlyerLib.getInstance().newbyearOpenInteractive(adId);
    }

    public void newbyearShowIconAd(Activity activity, String adId, int x, int y, int width, int height) {
        AppsFlyerLib.getInstance().newbyearShowIconAd(activity, adId, x, y, width, height);
    }

    public void okSpinHideIconAd(String widgetName){
        AppsFlyerLib.getInstance().okSpinHideIconAd(widgetName);
    }

    public boolean okSpinIsIconReady(String widgetName){
        return AppsFlyerLib.getInstance().okSpinIsIconReady(widgetName);
    }

    public boolean okSpinIsInteractiveReady(String adClass){
        return AppsFlyerLib.getInstance().okSpinIsInteractiveReady(adClass);
    }

    public void okSpinLoadIconAd(String widgetName){
        AppsFlyerLib.getInstance().okSpinLoadIconAd(widgetName);
    }

    public void okSpinOpenInteractive(String adClass){
        AppsFlyerLib.getInstance().okSpinOpenInteractive(adClass);
    }

    public void okSpinShowIconAd(String widgetName,int left,int top,int width,int height){
        AppsFlyerLib.getInstance().okSpinShowIconAd(widgetName,left,top,width,height);
    }

    /**
     * Forwards to both services, AppsFlyerLib first. AdsCore receives only the request code,
     * result code and data, not the activity.
     */
    public void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data){
        AppsFlyerLib.getInstance().onActivityResult(activity,requestCode, resultCode, data);
        AdsCore.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy(Activity activity){
        AppsFlyerLib.getInstance().onDestroy(activity);
    }
    public void onLoginSuccess(String userID,String tag){
        AppsFlyerLib.getInstance().onLoginSuccess(userID, tag);
    }
    public void onPause(Activity activity){
        AppsFlyerLib.getInstance().onPause(activity);
    }
    public void onResume(Activity activity){
        AppsFlyerLib.getInstance().onResume(activity);
    }
    public void onStart(Activity activity){
        AppsFlyerLib.getInstance().onStart(activity);
    }

    public void onUpdateLtv24HJson(String ltv24HJson){
        AppsFlyerLib.getInstance().onUpdateLtv24HJson(ltv24HJson);
    }

    public void queryProductDetails(String[] list,String[] scene){
        AppsFlyerLib.getInstance().queryProductDetails(list, scene);
    }

    public void queryPurchaseHistory(){
        AppsFlyerLib.getInstance().queryPurchaseHistory();
    }

    public void reportError(Context context,String error){
        AppsFlyerLib.getInstance().reportError(context, error);
    }

    public void setAdsIconConfig(String config){
        AppsFlyerLib.getInstance().setAdsIconConfig(config);
    }
    public void setAdsInterstitialConfig(String config){
        AppsFlyerLib.getInstance().setAdsInterstitialConfig(config);
    }
    public void setAdsNewConfig(String config){
        AppsFlyerLib.getInstance().setAdsNewConfig(config);
    }
    public void setAdsNewbyearConfig(String config){
        AppsFlyerLib.getInstance().setAdsNewbyearConfig(config);
    }
    public void setNetOptConfig(String eventId,String data){
        AppsFlyerLib.getInstance().setNetOptConfig(eventId,data);
    }
    public void setSdkConfig(String config){
        AppsFlyerLib.getInstance().setSdkConfig(config);
    }
    public void showInterstitialAd(String adClass){
        AdManager.getInstance().showInterstitialAd(adClass);
    }
    /**
     * Clears the flag before asking AdManager to show, so a value left from an earlier video does
     * not carry over to this request.
     */
    public void showRewardedVideo(String adClass){
        this.rewardPending = false;
        AdManager.getInstance().showRewardedVideo(adClass);
    }
    public boolean touchAndShowRewardedAd(String adListener){
        return AppsFlyerLib.getInstance().touchAndShowRewardedAd(adListener);
    }

    /**
     * All five listeners are set before AdManager.init, so they are in place before that call
     * starts. The default listener is created last.
     */
    public void initAds(Activity activity, ViewGroup adContainer) {
        AdManager.getInstance().setVideoAdListener(new UnityAdListener (this));
        AdManager.getInstance().setInterstitialAdListener(new UnityCloseListener (this));
        AdManager.getInstance().setBannerAdListener(new NoOpAdListener (this));
        AppsFlyerLib.getInstance().setBillingListener(new UnityBillingListener (this));
        AppsFlyerLib.getInstance().setIconAdListener(new UnityAdMessageListener (this));
        AdManager.getInstance().init(activity, adContainer);
        this.createDefaultListener();
    }

    public void launchBillingFlow(String sku, String adKey, String adId){
        AppsFlyerLib.getInstance().launchBillingFlow(sku, adKey, adId);
    }
    public void onLoginSuccess(long customerUserID,String channel,String datetime){
        AppsFlyerLib.getInstance().onLoginSuccess(customerUserID, channel, datetime);
    }
    public void onLoginSuccess(String tag){
        AppsFlyerLib.getInstance().onLoginSuccess(tag);
    }

    /**
     * A null argument selects the default listener made in initAds. Before initAds has run, that
     * default is itself null.
     */
    public void setAdListener(AdListener2 listener) {
        if (listener == null) {
            listener = this.defaultListener;
        }
        AdsCore.getInstance().setAdListener(listener);
    }

    /**
     * Builds a payload with the event name, adds the elapsed time only when it lies strictly
     * between 0 and 120000 ms, and adds a true flag only when firing is enabled. The payload then
     * goes to logEvent, which nests it inside its own wrapper.
     */
    private void trackSession(String event, long elapsedMillis, boolean firingEnabled) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{
            }, ""), event);
            // only elapsed times within the first two minutes are reported
            if (elapsedMillis > 0L && elapsedMillis < 120000L) {
                // Boundary cases: 0 and negative values are dropped, 119999 is kept, and 120000 is
                // dropped.
                payload.put(StringDecoder.decode(new byte[]{
                }, ""), elapsedMillis);
            }

            // When firing is disabled the key is left out rather than written as false.
            if (firingEnabled) {
                payload.put(StringDecoder.decode(new byte[]{
                }, ""), true);
            }

            // logEvent catches its own failures, so this method's catch only sees errors from
            // building the payload above.
            logEvent(StringDecoder.decode(new byte[]{
            }, ""), payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
