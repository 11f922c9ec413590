/*
 * Hosts the Unity player as the activity's only view and forwards Android lifecycle, input,
 * memory, focus and configuration callbacks to it, while also sending lifecycle names to Unity
 * scripts through UnitySendMessage. onCreate builds everything in a fixed order: analytics events,
 * network state, push intent, the player, the loading overlay and the ad bridge. The static
 * directorInitSuccess flag gates the static UnitySendMessage helper, and onCreate sets it once the
 * player exists. When resizable multi-window is allowed, the player resumes in onStart and pauses
 * in onStop; otherwise it does so in onResume and onPause. The many firing_ methods are not called
 * from inside this class. Most of them either answer at once from DeviceInfo, AnalyticsBridge,
 * EventLogger or AppUtils, or post a task to the UI thread.
 */
package com.dravorio.merge.firing;

import app.util5.AnalyticsEvents;
import app.util5.AppUtils;
import app.util5.EventLogger;
import app.util5.NetworkUtils;
import app.util5.VibratorUtils;

import codec.StringDecoder;

import netstate.NetworkStateManager;

import crypto.CryptoHelper;

import app.model.ArrayPayload;

import app.ads.AnalyticsBridge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.MultiWindowSupport;
import com.unity3d.player.UnityPlayer;

import java.util.Locale;
import java.util.Map;

import offerwall.OfferWall;

/**
 * 入口
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {

    /**
     * Tag for every Log call in this class. It is an instance field, so the static
     * UnitySendMessage helper cannot use it.
     */
    String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Created in onCreate. Every lifecycle, memory and input override below dereferences it
     * without a null check.
     */
    protected UnityPlayer mUnityPlayer;
    /**
     * unity 脚本是否初始化完成
     */
    public static boolean directorInitSuccess;

    /**
     * Created lazily on the UI thread inside firing_sendUID. The null check there means at most
     * one offer wall is started per activity instance.
     */
    OfferWall mOfferWall;
    /**
     * send UnitySendMessage
     */
    public static void UnitySendMessage(String methodName, String msg) {
        try {
            // Until the flag is set, messages are dropped rather than queued, so a caller gets no
            // sign that nothing was sent.
            if (!directorInitSuccess) {
                return;
            }
            UnityPlayer.UnitySendMessage(
                    StringDecoder.decode(new byte[]{}, ""),
                    methodName,
                    msg);
        } catch (Exception e) {
            // Any exception from the Unity bridge is only printed, so callers of this helper never
            // see a failure.
            e.printStackTrace();
        }
    }

    /**
     * 1.onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A window feature must be requested before content is added, so this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // statics
        calculateLauncherPage();

        // 初始化网络管理
        NetworkStateManager.init(this);

        // 处理通知
        receiverPushMessage(getIntent());
        // 初始化网络广播
        initNetWork();

        // The activity is passed both as context and as the lifecycle listener, so
        // onUnityPlayerUnloaded and onUnityPlayerQuitted are delivered to this class.
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // Restores the stored user id into the global App.UID, defaulting to an empty string when
        // nothing is saved. firing_sendUID later overwrites it.
        App.UID = AppUtils.loadString(this, StringDecoder.decode(new byte[]{}, ""), "");


        // launch loading overlay
        LoadingOverlay.getInstance().show(this, mUnityPlayer);
        // Posts HideOverlayTask on the player view's queue to run 10000 ms later, independent of
        // any call to firing_hideSplashPage.
        mUnityPlayer.postDelayed(new HideOverlayTask(this), 10000);

        statisticsOsArch();
        // From here on the static helper forwards messages, even before firing_directorInitSuccess
        // is called. Because the flag is static, it stays true for the rest of the process, across
        // activity recreation.
        directorInitSuccess = true;

        // Writes 0 to a stored int on every creation of this activity.
        AppUtils.saveInt(App.instance, StringDecoder.decode(new byte[]{}, ""), 0);

        // 初始化广告sdk
        AnalyticsBridge.getInstance().initAds(this, mUnityPlayer);
        // Called after initAds, so the bridge has already received the activity and the player
        // view.
        AnalyticsBridge.getInstance().enableUnity();
    }

    /**
     * 2.onResume
     */
    @Override
    protected void onResume() {
        super.onResume();

        // In resizable multi-window mode only super.onResume runs. In that mode the player resume,
        // the session events, the pending payload and AnalyticsBridge.onResume are all skipped
        // here.
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }

        mUnityPlayer.resume();
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
        // Session events are logged on each non-multi-window resume, not once per launch.
        calculateOnResume();

        // getValue is used as a boolean, so the message is sent only when it is true.
        // String.valueOf(true) makes the third argument the text "true".
        if (PendingPayload.getValue()) {
            UnityPlayer.UnitySendMessage(
                    StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""),
                    String.valueOf(PendingPayload.getValue()));
            // Called after the message is sent, inside the same branch.
            PendingPayload.recycle();
        }
        AnalyticsBridge.getInstance().onResume(this);

    }

    /**
     * 3.onStart
     */
    @Override
    protected void onStart() {
        super.onStart();

        // This is the inverse of the check in onResume: the body runs only when resizable
        // multi-window is allowed, so the player is resumed exactly once per visible cycle.
        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }

        mUnityPlayer.resume();
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
        AnalyticsBridge.getInstance().onStart(this);
    }

    /**
     * 4.onPause
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The lifecycle message is sent before the mode check, so Unity scripts hear about a pause
        // in both modes, even when the player itself keeps running.
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));

        // In multi-window mode the player keeps running while paused, and it is paused in onStop
        // instead.
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }

        mUnityPlayer.pause();
        AnalyticsBridge.getInstance().onPause(this);
    }

    /**
     * 5.onStop
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Same inverse check as onStart: outside multi-window mode, onStop only calls super.
        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }

        mUnityPlayer.pause();
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * 6.onDestroy
     */
    @Override
    protected void onDestroy() {
        // A single try block covers every step, so an exception stops the remaining steps and is
        // only printed.
        try {
            // Unity scripts are notified before quit tears the player down, while they can still
            // receive messages.
            unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
            mUnityPlayer.quit();
            super.onDestroy();

            // The field is set in initNetWork. The null check covers an activity that never
            // reached that call.
            if (networkChangedReceiver != null) {
                unregisterReceiver(networkChangedReceiver);
            }

            AnalyticsBridge.getInstance().onDestroy(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one string extra from the intent. It is called from onCreate with the launch intent
     * and from onNewIntent with each later one.
     */
    private void receiverPushMessage(Intent intent) {
        String msg = intent.getStringExtra(StringDecoder.decode(new byte[]{}, ""));
        // An intent without the extra ends here, so ordinary launches do nothing.
        if (msg == null) {
            return;
        }

        // The message is only logged and is not passed to Unity.
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + msg);
    }

    private void initAccountCheck() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    private void initFBEvent() {
    }

    /**
     * Builds one event value: a default label, which is replaced when the API level is at least 21
     * and the device reports at least one 64-bit ABI.
     */
    private void statisticsOsArch() {
        String osAbi = StringDecoder.decode(new byte[]{}, "");
        try {
            if (android.os.Build.VERSION.SDK_INT >= 21
                    && android.os.Build.SUPPORTED_64_BIT_ABIS.length > 0) {
                osAbi = StringDecoder.decode(new byte[]{}, "");
            }
        } catch (Exception e) {
            // Any exception while reading the ABI list selects a third label instead.
            osAbi = StringDecoder.decode(new byte[]{}, "");
        }

        if (!TextUtils.isEmpty(Build.MODEL)) {
            // The model name is appended right after the label with no separator. It is skipped
            // when Build.MODEL is null or empty.
            osAbi += "" + Build.MODEL;
        }

        // Exactly one event is logged per onCreate, with the combined label and model as its
        // value.
        EventLogger.onEvent(this, StringDecoder.decode(new byte[]{}, ""), osAbi);
    }

    /**
     * 统计
     */
    public void calculateLauncherPage() {
        // Runs before the Unity player exists. It logs a launch event and passes a second key to
        // recordOnce.
        EventLogger.onEvent(this, StringDecoder.decode(new byte[]{}, ""));
        EventLogger.recordOnce(this, StringDecoder.decode(new byte[]{}, ""));
        // Pull-channel installs log an extra event pair in addition to the general one.
        if (DeviceInfo.isPullChannel()) {
            EventLogger.onEvent(this, StringDecoder.decode(new byte[]{}, ""));
            EventLogger.recordOnce(this, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Called from onResume only on the non-multi-window path, so in resizable mode no session
     * events are logged.
     */
    public void calculateOnResume() {
        EventLogger.onEvent(this, AnalyticsEvents.sessionKey);
        if (DeviceInfo.isPullChannel()) {
            EventLogger.onEvent(this, AnalyticsEvents.pullSessionKey);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical trim level reaches the player. Every other level goes to super
        // alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    /**
     * 10.KeyUp
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key events are injected into the player and its result is returned. super is not called,
        // so the activity's default key handling does not run.
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * 11.KeyDown
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same as onKeyUp: the player's result decides whether the event counts as consumed.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events (repeated keys or character strings) are not delivered to
        // onKeyDown or onKeyUp, so they are injected here. All other actions go through the normal
        // dispatch and reach the overrides above.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * 12.接收推送信息
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes a later getIntent return the newest intent instead of the launch intent.
        setIntent(intent);
        receiverPushMessage(intent);
    }

    /**
     * Public, and set in initNetWork. onDestroy unregisters it when it is not null.
     */
    public NetworkChangedReceiver networkChangedReceiver;

    /**
     * init network status broadcast receiver
     */
    private void initNetWork() {
        // The receiver is given the activity as its constructor argument.
        networkChangedReceiver = new NetworkChangedReceiver(this);

        // Each call adds a new listener built around this activity.
        NetworkStateManager.addListener(new UnityMessageCallback(this));
    }


    @Override
    public void onUnityPlayerUnloaded() {
        // When Unity unloads, the task is moved to the back instead of the activity being
        // finished, so the activity stays alive.
        moveTaskToBack(true);
    }


    @Override
    public void onUnityPlayerQuitted() {
    }

    /**
     * Unlike the static UnitySendMessage helper, this is neither gated by directorInitSuccess nor
     * wrapped in a try block. The lifecycle name is passed as the message argument.
     */
    public void unityOnLifecycle(String methodName) {
        UnityPlayer.UnitySendMessage(
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                methodName);
    }

    /**
     * 初始化AS瀑布流广告
     */

    public void firing_setAdsNewConfig(final String adsNewConfig) {
        // runOnUiThread runs the task at once when the caller is already on the UI thread and
        // queues it otherwise. The same holds for every method below that posts a task.
        runOnUiThread(new SetAdsNewConfigTask(this, adsNewConfig));
    }

    /**
     *
     * AS新年广告的插页和icon广告入口
     */

    public void firing_setAdsNewbyearConfig(final String adsNewbyearConfig) {
        runOnUiThread(new SetAdsNewbyearConfigTask(this, adsNewbyearConfig));

    }

    /*
     *
     * 显示AS新年icon广告
     * */

    public void firing_newbyearShowIconAd(final String adPostfix, final int x,
                                          final int y, final int width, final int height) {
        // The position and size values are handed to the task unchanged; nothing here checks their
        // range.
        runOnUiThread(new NewbyearShowIconTask(this, adPostfix, x, y, width, height));
    }

    /**
     * 隐藏AS新年icon广告
     *
     * @param adPostfix
     */

    public void firing_newbyearHideIconAd(final String adPostfix) {
        runOnUiThread(new NewbyearHideIconTask(this, adPostfix));
    }

    /*
     * 尝试 打开AS新年插页广告
     * */


    public void firing_newbyearOpenInteractive(final String adPostfix) {
        runOnUiThread(new NewbyearOpenInteractiveTask(this, adPostfix));
    }

    /*
     * 隐藏AS新年插页广告
     * */

    public void firing_newbyearHideInteractive(final String adPostfix) {
        runOnUiThread(new NewbyearHideInteractiveTask(this, adPostfix));
    }

    /**
     * The configuration string is passed unparsed to SetSdkConfigTask on the UI thread.
     */
    public void firing_setSdkConfig(final String sdkConfig) {
        runOnUiThread(new SetSdkConfigTask(this, sdkConfig));
    }

    /**
     * 网络优化
     */

    public void firing_setNetOptConfig(final String key, final String cfg) {
        // This two-argument overload posts a task. The one-argument overload further down has an
        // empty body.
        runOnUiThread(new SetNetOptConfigTask(this, key, cfg));
    }

    /**
     * Only logs the configuration; nothing is stored or applied.
     */
    public void firing_setAdConfig(final String cfg) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + cfg);
    }

    /**
     * Only logs the limit configuration; nothing is stored or applied.
     */
    public void firing_setAdLimitConfig(final String cfg) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + cfg);
    }

    /**
     * Only logs the interval; no interstitial timing is changed here.
     */
    public void firing_setIntstitlAdInterval(final int interval){
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + interval);
    }


    public String firing_getAdWords() {
        // Returns an empty string when nothing is stored. After firing_clearAdWords it also
        // returns an empty string, because clearing stores an empty value.
        return AppUtils.loadString(this, StringDecoder.decode(new byte[]{}, ""), "");
    }

    public void firing_clearAdWords() {
        // Clears by writing an empty string under the key, not by removing the key.
        AppUtils.saveString(this, StringDecoder.decode(new byte[]{}, ""), "");
    }

    public String firing_aid() {
        return DeviceInfo.getAid();
    }

    public String firing_ids() {
        return DeviceInfo.getIds();
    }

    /**
     * 区分包类型
     */
    public int firing_buildType() {
        // Mapping: official and test returns 3, official alone returns 0, third-party returns 1,
        // anything else returns 2. The official check comes first, so a build that is both
        // official and third-party gets 0 or 3.
        if (DeviceInfo.isOfficialBuild()) {
            if (DeviceInfo.isTestBuild())
                return 3;
            return 0;

        } else if (DeviceInfo.isThirdPartyBuild()) {
            return 1;

        } else {
            return 2;
        }
    }

    public boolean firing_debug() {
        return DeviceInfo.isDebug();
    }

    public String firing_hash() {
        // Non-official builds get an empty string, and DeviceInfo.hash is not called for them.
        return DeviceInfo.isOfficialBuild() ? DeviceInfo.hash() : "";
    }

    public String firing_idfa() {
        return DeviceInfo.getIdfa();
    }

    public String firing_network() {
        return DeviceInfo.getNetwork();
    }

    public String firing_imsi() {
        return "";
    }

    public String firing_umid() {
        return DeviceInfo.getUmid();
    }

    public String firing_cfc() {
        return DeviceInfo.getCfc();
    }

    public String firing_dev_fac() {
        return DeviceInfo.getDevFac();
    }

    public String firing_dev_model() {
        return DeviceInfo.getDevModel();
    }

    public String firing_os_ver() {
        return DeviceInfo.getOsVer();
    }

    // 同一版本下相同的错误只上报一次
    public void firing_reportError(String error){
        // Example: with version code 120 and error "NPE", the hashed text is "120NPE". Only the
        // hash of the last reported error is stored, so the sequence A, A, B, A reports A, B, then
        // A again; only consecutive repeats are suppressed.
        Log.v(StringDecoder.decode(new byte[]{}, ""), error);
        // int plus String is string concatenation, so a new version code produces a new hash and
        // the same error is reported again.
        int errorHash = (firing_ver_code() + error).hashCode();
        int reportedHash = AppUtils.loadInt(App.instance, StringDecoder.decode(new byte[]{}, ""), 0);
        if (errorHash != reportedHash) {
            AnalyticsBridge.getInstance().reportError(App.instance, error);
            // The hash is saved only after the report call returns. If reportError throws, nothing
            // is saved and the exception reaches the caller.
            AppUtils.saveInt(App.instance, StringDecoder.decode(new byte[]{}, ""), errorHash);
        }
    }


    /**
     * 对接AS的广告icon广告
     */
    public void firing_setAdsIconConfig(final String adsIconConfig) {
        runOnUiThread(new SetAdsIconConfigTask(this, adsIconConfig));
    }


    public void firing_setAdsInterstitialConfig(final String adsInterstitialConfig) {
        runOnUiThread(new SetAdsInterstitialConfigTask(this, adsInterstitialConfig));
    }


    public void firing_flatAdsHideIconAd(String adPostfix) {
        runOnUiThread(new FlatAdsHideIconTask(this, adPostfix));
    }

    public void firing_flatAdsShowIconAd(final String adPostfix, final int x,
                                         final int y, final int width, final int height) {
        runOnUiThread(new FlatAdsShowIconTask(this, adPostfix, x, y, width, height));
    }

    public void firing_okSpinLoadIconAd(final String adPostfix) {
        runOnUiThread(new OkSpinLoadIconTask(this, adPostfix));
    }

    public void firing_okSpinHideIconAd(String adPostfix) {
        runOnUiThread(new OkSpinHideIconTask(this, adPostfix));
    }

    public void firing_okSpinShowIconAd(final String adPostfix, final int x,
                                        final int y, final int width, final int height) {
        runOnUiThread(new OkSpinShowIconTask(this, adPostfix, x, y, width, height));
    }

    public void firing_okSpinOpenInteractive(final String adPostfix) {
        runOnUiThread(new OkSpinOpenInteractiveTask(this, adPostfix));
    }

    public boolean firing_okSpinIsInteractiveReady(String adPostfix) {
        // Answered synchronously on the caller's thread, unlike the loading and showing calls,
        // which are posted.
        return AnalyticsBridge.getInstance().okSpinIsInteractiveReady(adPostfix);
    }

    public boolean firing_okSpinIsIconReady(String adPostfix) {
        // Also answered synchronously on the caller's thread.
        return AnalyticsBridge.getInstance().okSpinIsIconReady(adPostfix);
    }

    public void firing_adFlyShowIconAd(final String adPostfix, final int x,
                                       final int y, final int width, final int height, boolean display) {
        // The extra display flag is passed to the task along with the position and size.
        runOnUiThread(new AdFlyShowIconTask(this, adPostfix, x, y, width, height,display));
    }

    public void firing_adFlyHideIconAd(String adPostfix) {
        runOnUiThread(new AdFlyHideIconTask(this, adPostfix));
    }

    public void firing_gameStart(String tag) {
        // The tag is passed unchanged to GameStartTask on the UI thread.
        runOnUiThread(new GameStartTask(this, tag));
    }

    /**
     * @param dataStr
     */
    public void firing_updateApp(String dataStr) {
        // The raw data string goes to ShowInfoTask on the UI thread.
        runOnUiThread(new ShowInfoTask(this, dataStr));
    }

    public void firing_copy(String label, String text) {
        // Runs on the caller's thread; no task is posted.
        DeviceInfo.copyToClipboard(label, text);
    }

    public void firing_rateStar() {
        // Posts the same OpenStorePageTask as firing_openAppInGooglePlay, so both open the same
        // page.
        runOnUiThread(new OpenStorePageTask(this));
    }

    public void firing_openIronsource() {
        runOnUiThread(new OpenIronsourceTask(this));
    }

    public void firing_openFyber() {
        runOnUiThread(new OpenFyberTask(this));
    }

    public void firing_openTayjor() {
        runOnUiThread(new OpenTayjorTask(this));
    }

    public int firing_sdk_int() {
        return DeviceInfo.getSdkInt();
    }

    public void firing_openApp(String packageName) {
        // The lambda captures packageName and calls DeviceInfo.openApp with it later on the UI
        // thread.
        runOnUiThread(() -> DeviceInfo.openApp(packageName));
    }

    public void firing_openWebPage(String url) {
        runOnUiThread(() -> DeviceInfo.openWebPage(url));
    }

    public String firing_decryptedString(String tag, String text,String suffix) {
        // A null or empty input returns an empty string without touching CryptoHelper.
        if(TextUtils.isEmpty(text)){
            return "";
        }
        // Below API 23 both crypto methods return an empty string without trying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String decryptedContent = CryptoHelper.getInstance(App.instance).decrypt(text, null);
                // With a suffix, the plaintext must end with the separator followed by the suffix.
                // With a separator sep and suffix v1, plaintext "abc"+sep+"v1" yields "abc", and a
                // plaintext without that ending yields an empty string.
                if (!TextUtils.isEmpty(suffix)&&!TextUtils.isEmpty(decryptedContent)){
                    String flag= StringDecoder.decode(new byte[]{}, "")+suffix;
                     if (decryptedContent.endsWith(flag)){
                         // endsWith has already matched, so lastIndexOf finds the trailing copy.
                         // Earlier occurrences of the separator and suffix inside the content are
                         // kept.
                         return decryptedContent.substring(0, decryptedContent.lastIndexOf(flag));
                     }else {
                         return "";
                     }
                }else{
                    // Without a suffix, or when the decrypted text is empty, the decrypted text is
                    // returned as is.
                    return decryptedContent;
                }

            } catch (Exception e) {
                Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + tag);
                AnalyticsBridge.getInstance().reportError(App.instance, StringDecoder.decode(new byte[]{}, "") + tag + StringDecoder.decode(new byte[]{}, "") + e.toString());
                e.printStackTrace();
                // Failures are logged, reported with the tag and the exception text, and turned
                // into an empty string, so the caller cannot tell a failure from an empty result.
                return "";
            }
        }
        return "";
    }

    public String firing_encryptedString(String tag, String text,String suffix) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String joined=text;
                if (!TextUtils.isEmpty(suffix)){
                    // The suffix is joined with the same separator firing_decryptedString checks
                    // for, so decrypting with the same suffix returns the original text.
                    joined=text+StringDecoder.decode(new byte[]{}, "")+suffix;
                }
                return CryptoHelper.getInstance(App.instance).encrypt(joined, null);
            } catch (Exception e) {
                Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + tag);
                AnalyticsBridge.getInstance().reportError(App.instance, StringDecoder.decode(new byte[]{}, "") + tag + StringDecoder.decode(new byte[]{}, "") + e.toString());
                e.printStackTrace();
                // As in decryption, a failure returns an empty string after logging and reporting.
                return "";
            }
        }
        return "";
    }

    public void firing_openMarket(String packageName, String url) {

        runOnUiThread(new OpenMarketTask(this, packageName, url));
    }

    public void firing_logUserStatus(String userStateEventKey, String level) {

        AnalyticsBridge.getInstance().logUserStatus(userStateEventKey, level);
    }

    /**
     * 查询内购
     */
    public void firing_queryBillingPurchaseHistory() {
        // firing_queryBillingPurchaseHistory and firing_queryPurchaseHistory post the same call.
        runOnUiThread(()-> AnalyticsBridge.getInstance().queryPurchaseHistory());
    }

    public void firing_queryPurchaseHistory() {
        runOnUiThread(()-> AnalyticsBridge.getInstance().queryPurchaseHistory());
    }

    public  void firing_logNormal(final String eventKey, String jsonData) {
        AnalyticsBridge.getInstance().logNormal(eventKey,jsonData);
    }

    public  void firing_logNormalForJson(final String eventKey, String jsonData) {
        AnalyticsBridge.getInstance().logNormalForJson(eventKey,jsonData);
    }

    /**
     * 购买内购
     * @param productId
     */
    public void firing_launchBillingFlow(String productId) {
        // The product id is captured by the lambda, and the billing flow starts later on the UI
        // thread.
        runOnUiThread(() -> AnalyticsBridge.getInstance().launchBillingFlow(productId));

    }

    public void firing_launchBillingFlowCustom(String productId, String s1, String s2) {
        // The two extra strings go to the three-argument launchBillingFlow overload unchanged.
        runOnUiThread(() -> AnalyticsBridge.getInstance().launchBillingFlow(productId, s1, s2));
    }

    public double firing_getBillingPriceAmount(String productId) {
        // Read synchronously from the bridge on the caller's thread.
        return AnalyticsBridge.getInstance().getBillingPriceAmount(productId);

    }

    public String firing_getBillingPriceCurrencyCode(String productId) {
        return AnalyticsBridge.getInstance().getBillingPriceCurrencyCode(productId);
    }

    /**
     * 通过 productIds 去查询价格和货币
     * @param productIds
     */
    public void firing_queryBillingProductDetails(String productIds) {

        runOnUiThread(() -> {
            // The JSON is parsed inside the posted task, so a malformed string throws on the UI
            // thread, not in the caller.
            ArrayPayload payload = App.getGson().fromJson(productIds, ArrayPayload.class);
            // Each payload's keys and values arrays are passed to the bridge unchanged.
            AnalyticsBridge.getInstance().queryProductDetails(payload.keys, payload.values);
        });
    }

    /**
     * 获取 ProductPrice
     * @param productId
     * @return
     */
    public String firing_getBillingProductPrice(String productId) {
        // Read synchronously from the bridge on the caller's thread.
        return AnalyticsBridge.getInstance().getProductPrice(productId);

    }

    /**
     * 获取原始价格
     * @param productId
     * @return
     */
    public String firing_getBillingProductOriginalPrice(String productId) {
        return AnalyticsBridge.getInstance().getProductOriginalPrice(productId);
    }

    /**
     * 内购是否初始化成功
     * @return
     */
    public boolean firing_isBillingInitSuccess() {
        return AnalyticsBridge.getInstance().isBillingInitSuccess();
    }

    @Override
    protected void onActivityResult(int activityRequestCode, int activityResultCode, Intent data) {
        // The bridge sees the result before super handles it.
        AnalyticsBridge.getInstance().onActivityResult(this, activityRequestCode,activityResultCode, data);
        super.onActivityResult(activityRequestCode,  activityResultCode,  data);
    }

    public void firing_setTrackEventTokenMap(String content) {
        // The content string is handed to DeviceInfo on the caller's thread.
        DeviceInfo.setTrackEventTokenMap(content);
    }

    public void firing_clickInAppBtn(String content) {
    }

    public void firing_onProfileSignIn(String inviteCode) {

        // Stored only in the global App.INVITE_CODE; it is not persisted here.
        App.INVITE_CODE = inviteCode;

    }

    public void firing_trackEventByEventKey(String eventKey) {
        AnalyticsBridge.getInstance().trackEventByKey(eventKey);

    }

    /**
     *  屏幕toast
     * @param msg
     */
    public void firing_toast(String msg) {
        DeviceInfo.toast(msg);
    }

    public void firing_hideSplashPage() {
        runOnUiThread(new HideLoadingTask(this));
    }

    public void firing_directorInitSuccess() {
        // onCreate has already set this flag, so this call only matters if something has reset it.
        directorInitSuccess = true;
    }

    public void firing_setPlayerLevel(int level) {
    }

    public void firing_onUpdateLtv24HJson(String ltv24HJson) {
        // The JSON is passed unparsed to UpdateLtvJsonTask.
        runOnUiThread(new UpdateLtvJsonTask(this, ltv24HJson));
    }

    public void firing_logRewardedAdBtnExposure(String rewardedAdBtnAdKey) {

        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + rewardedAdBtnAdKey);

        AnalyticsBridge.getInstance().logRewardedAdBtnExposure(rewardedAdBtnAdKey);
    }

    /**
     * 是否已经load完成
     */
    public boolean firing_isPreLoadVideoAdSuccess(String rewardedAdBtnAdKey) {
        // Checks whether a rewarded video for the key is available, synchronously on the caller's
        // thread.
        return AnalyticsBridge.getInstance().hasRewardedVideo(rewardedAdBtnAdKey);
    }


    /**
     * 加载视频
     *
     * @param rewardedAdBtnAdKey
     */
    public void firing_preLoadVideoAd(String rewardedAdBtnAdKey) {
        // Posts the check-and-load task for the key to the UI thread.
        runOnUiThread(new RewardedVideoCheckRunnable(this, rewardedAdBtnAdKey));
    }

    /**
     * 显示视频
     *
     * @param rewardedAdBtnAdKey
     */
    public void firing_showVideoAd(String rewardedAdBtnAdKey) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + rewardedAdBtnAdKey);
        runOnUiThread(new ShowRewardedVideoTask(this, rewardedAdBtnAdKey));
    }

    public boolean firing_touchAndShowRewardedAd(String rewardedAdBtnAdKey) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + rewardedAdBtnAdKey);
        // Unlike firing_showVideoAd, this runs on the caller's thread and returns the bridge's
        // result directly.
        return AnalyticsBridge.getInstance().touchAndShowRewardedAd(rewardedAdBtnAdKey);
    }

    // 上报pg
    public String firing_pg() {
        String result = StringDecoder.decode(new byte[]{}, "");
        // A second part is appended to the base string only when the bridge reports a billing test
        // package.
        if(AnalyticsBridge.getInstance().isBillingTestPackName(this)){
            result = result + StringDecoder.decode(new byte[]{}, "");
        }
        return result;
    }

    //是否可以显示 Interstitial 插页广告
    public boolean firing_isPreLoadIntersititialAd(String adPostfix) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + adPostfix);
        // Logs the postfix, then answers synchronously from the bridge.
        return AnalyticsBridge.getInstance().hasInterstitialAd(adPostfix);
    }

    //firing 预加载插页广告
    public void firing_preLoadInterstitialAd(String adPostfix) {
        runOnUiThread(new NoOpTask(this));
    }

    //firing 显示插页广告
    public void firing_showInterstitialAd(String adPostfix) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + adPostfix);
        // The show request is posted to the UI thread after logging.
        runOnUiThread(new InterstitialAdRunnable(this, adPostfix));
    }



    /**
     * 数值添加监听，统计到自定义事件
     */
    public void firing_onEventValue(String key, int value) {
        // null is passed as the middle argument and the value as the last.
        EventLogger.onEventValue(this, key, null, value);
    }

    public void firing_onEvent(String key) {
        EventLogger.onEvent(this, key);
    }

    public String firing_getAppName() {
        String appName = "";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            // If the app label is a plain string rather than a resource, labelRes is 0, so
            // getString throws. The exception is caught and an empty string is returned.
            appName = getResources().getString(packageInfo.applicationInfo.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    public String firing_ver() {
        Log.e(this.TAG, DeviceInfo.getVersion());
        return DeviceInfo.getVersion();
    }

    public int firing_ver_code() {
        // Also used by firing_reportError to make error hashes specific to each version.
        return DeviceInfo.getVersionCode();
    }

    public String firing_getCountry() {
        // Locale.getCountry returns an empty string when the default locale has no country.
        return Locale.getDefault().getCountry();
    }

    public void firing_accountKitTokenCheck(String token) {
    }

    public boolean firing_isRoot() {
        return DeviceInfo.isRoot();
    }

    public boolean firing_isProxy() {
        return DeviceInfo.isProxy();
    }

    public boolean firing_isVPN() {
        return DeviceInfo.isVpn();
    }

    public void firing_showBannerAdView() {
        runOnUiThread(new ShowBannerAdTask(this));
    }

    public void firing_hideBannerAdView() {
        runOnUiThread(new HideBannerAdTask(this));
    }


    public void firing_openAppInGooglePlay() {
        runOnUiThread(new OpenStorePageTask(this));
    }

    public void firing_openAppInGooglePlayByPg(final String packageName) {
        runOnUiThread(() -> DeviceInfo.openAppInGooglePlay(packageName));
    }

    public void firing_vibrate(long milliseconds, int repeat) {
        // Each call starts a new plain thread, not a UI-thread task, so overlapping calls run
        // concurrently.
        new Thread(new VibrateTask(this, milliseconds, repeat)).start();
    }

    public void firing_virateCancel() {
        // Cancellation is posted to the UI thread, unlike vibration, which runs on its own thread.
        runOnUiThread(() -> VibratorUtils.cancelVibration(this));
    }

    public boolean firing_isNetworkAvailable() {
        // Checked synchronously on the caller's thread.
        return NetworkUtils.isNetworkAvailable(this);
    }

    public String firing_lang() {
        return DeviceInfo.getLang();
    }

    public String firing_channel() {
        return DeviceInfo.channel();
    }

    public void firing_onEventParam(String key, String label) {
        EventLogger.onEvent(this, key, label);
    }

    public String firing_getFirebaseToken() {
        // preload runs before the check on every call. Official builds get the stored token,
        // defaulting to an empty string, and other builds get a fixed decoded value.
        AnalyticsBridge.getInstance().preload();
        return DeviceInfo.isOfficialBuild()
                ? AppUtils.loadString(this, StringDecoder.decode(new byte[]{}, ""), "")
                : StringDecoder.decode(new byte[]{}, "");
    }

    public void firing_logAd(String placementType, String adPostfix, String adUnitId, String adNetwork, String rewardedAmount, double ecpmLevel) {
    }

    public void firing_facebookLogin() {
        AnalyticsBridge.getInstance().setAdListener(null);

    }

    /**
     * Google 登录
     */
    public void firing_googleLogin() {
    }

    public void firing_onFBEvent(String k) {
    }

    public void firing_onFBEvent(String k, double v) {
    }

    public void firing_onFBEvent(String k, String v) {
    }

    public void firing_onFBEvent(String k1, double v1, String k2) {
    }

    public void firing_onEvent(String key, Map<String, String> sub) {
        // The map is passed to EventLogger unchanged.
        EventLogger.onEvent(this, key, sub);
    }

    public void firing_firebaseSignOut() {

    }

    public void firing_onLoginSuccess(long googleId, String userName, String email) {
        // The Google id, name and email go to the three-argument onLoginSuccess overload.
        AnalyticsBridge.getInstance().onLoginSuccess(googleId, userName, email);

    }

    public boolean firing_checkAppInstalled(final String packageName) {
        return DeviceInfo.isAppInstalled(packageName);
    }

    public void firing_feedback(String email) {
        runOnUiThread(new InviteCodeDialogTask(this));
    }

    public void firing_finishLevel(String level) {
    }

    public void firing_firetLevel(String level) {
    }

    public void firing_failLevel(String level) {
    }

    public void firing_share(String msg) {
        DeviceInfo.share(msg);
    }

    /**
     * @param uid
     */
    public void firing_sendUID(String uid) {
        // The id is logged on the caller's thread; all state changes below happen on the UI
        // thread.
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
       runOnUiThread(() -> {

           // App.UID is updated inside the posted lambda, so code running before the lambda still
           // sees the previous id.
           App.UID = uid;

           AnalyticsBridge.getInstance().onLoginSuccess(uid);
           AppUtils.saveString(this, StringDecoder.decode(new byte[]{}, ""), uid);
           // Only the first UID of an activity instance creates and starts the offer wall. Later
           // UIDs update the stored id but do not restart it.
           if(mOfferWall == null){
               mOfferWall = new OfferWall(this);
               mOfferWall.start();
           }
       });
    }

    public void firing_logUserEvent(String eventName, int eventValue) {
        AnalyticsBridge.getInstance().logUserEvent(eventName, eventValue);
    }


    public void firing_onLoginSuccess(String uid, String uName) {
        // The uid and name go to the two-argument onLoginSuccess overload.
        AnalyticsBridge.getInstance().onLoginSuccess(uid, uName);

    }

    public void firing_logEffective() {

        AnalyticsBridge.getInstance().logEffective();
    }

    public void firing_clickSubscribeBtn(String jsonStr) {
    }

    public void firing_setNetOptConfig(String jsonStr) {
    }

    public boolean firing_firebaseIsLogin() {
        // Returns the bridge's isReady result, not a separate login check.
        return AnalyticsBridge.getInstance().isReady();
    }

}
