/*
 * Static entry point that a Unity game calls to initialize the ad SDK and to load, query and show
 * splash, banner, native, native icon, flow icon, interstitial and reward video ads by placement
 * id. Callers register a listener per placement first. Each load call reads that listener when it
 * runs and wraps it in a callback, and load callbacks store loaded ad objects in the
 * package-visible maps that the ready, show and click calls read. View work for the banner and
 * native containers is posted to the main-thread handler. Activities come from the Unity player
 * or, failing that, from the SDK manager.
 */
package com.alrebex.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alrebex.AdSdk;
import com.unity3d.player.UnityPlayer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.AdLoader;

import interstitial.InterstitialAd;

import nativeicon.NativeIconAd;

import rewardvideo.RewardVideoAd;

import splash.SplashAd;

import flowicon.FlowIcon;
import flowicon.FlowIconConfig;

/**
 * All state is static, so one banner container and one native container exist per process and are
 * shared by every placement.
 */
public final class AdBridge {
  private static final String TAG = "RXSDKBridge";
  @SuppressLint("StaticFieldLeak")
  static FrameLayout nativeContainer;
  @SuppressLint("StaticFieldLeak")
  static FrameLayout bannerContainer;
  /**
   * Loaded ads, filled by the load callbacks and keyed by the requested placement id.
   * ConcurrentHashMap rejects null keys and values, so a null placement id throws on get or put.
   */
  final static Map<String, SplashAd> splashAds =
          new ConcurrentHashMap<String, SplashAd>();
  final static Map<String, FlowIcon> flowIcons =
          new ConcurrentHashMap<String, FlowIcon>();
  final static Map<String, NativeIconAd> nativeIcons =
          new ConcurrentHashMap<String, NativeIconAd>();
  final static Map<String, RewardVideoAd> rewardVideos =
          new ConcurrentHashMap<String, RewardVideoAd>();
  final static Map<String, InterstitialAd> interstitials =
          new ConcurrentHashMap<String, InterstitialAd>();
  /**
   * Listener registries written by the add methods. A load or show call reads its listener once
   * when it runs, so the listener must be registered before that call. Adding again for the same
   * id replaces the previous listener.
   */
  private final static Map<String, AdEventListener> splashListeners =
          new ConcurrentHashMap<String, AdEventListener>();
  private final static Map<String, BridgeBannerListener> bannerListeners =
          new ConcurrentHashMap<String, BridgeBannerListener>();
  private final static Map<String, BridgeNativeListener> nativeListeners =
          new ConcurrentHashMap<String, BridgeNativeListener>();
  private final static Map<String, BridgeFlowIconListener> flowIconListeners =
          new ConcurrentHashMap<String, BridgeFlowIconListener>();
  private final static Map<String, BridgeNativeIconListener> nativeIconListeners =
          new ConcurrentHashMap<String, BridgeNativeIconListener>();
  private final static Map<String, RewardVideoEventListener> rewardVideoListeners =
          new ConcurrentHashMap<String, RewardVideoEventListener>();
  private final static Map<String, BridgeInterstitialListener> interstitialListeners =
          new ConcurrentHashMap<String, BridgeInterstitialListener>();
  /**
   * Cached loader, set lazily by getAdManager.
   */
  private static AdLoader adManager = null;
  /**
   * Posts view changes to the UI thread. Posted tasks run in the order they were posted, which the
   * native and banner sequences rely on.
   */
  final static Handler mainHandler = new Handler(Looper.getMainLooper());

  // Reloads the banner with the arguments of the first banner request
  static Runnable bannerRetry = null;

  public static void addBannerListener(String placementId, BridgeBannerListener listener) {
    bannerListeners.put(placementId, listener);
  }

  public static void addFlowIconListener(String placementId, BridgeFlowIconListener listener) {
    flowIconListeners.put(placementId, listener);
  }

  /**
   * Adds the native container to the first child of the activity's content view at absolute x, y
   * with the given size. It must run on the main thread, and the container must have no parent;
   * posting removeNativeContainer first ensures that.
   */
  private static void placeNativeAd(final Activity activity, int x, int y, int width, int height) {
    ViewGroup window = (ViewGroup) activity.findViewById(android.R.id.content);
    ViewGroup contentView = (ViewGroup) window.getChildAt(0);
    nativeContainer.setX(x);
    nativeContainer.setY(y);
    contentView.addView(nativeContainer, new ViewGroup.LayoutParams(width, height));
  }

  public static void addNativeIconListener(String placementId, BridgeNativeIconListener listener) {
    nativeIconListeners.put(placementId, listener);
  }

  static AdEventListener getSplashListener(String placementId) {
    return splashListeners.get(placementId);
  }

  public static void addNativeListener(String placementId, BridgeNativeListener listener) {
    nativeListeners.put(placementId, listener);
  }

  /**
   * Prefers the Unity player's current activity and falls back to the SDK manager's. If reading
   * the Unity field throws an Exception or an Error, the handler tries the same fallback. Returns
   * null when neither source has an activity.
   */
  private static Activity getTargetActivity() {
    Activity activity = null;
    try {
      activity = UnityPlayer.currentActivity;
      if (activity == null && com.alrebex.SdkManager.getInstance().getCurrentActivity() != null) {
        activity = com.alrebex.SdkManager.getInstance().getCurrentActivity();
      }
    } catch (Exception ignored) {
      if (activity == null && com.alrebex.SdkManager.getInstance().getCurrentActivity() != null) {
        activity = com.alrebex.SdkManager.getInstance().getCurrentActivity();
      }
    } catch (Error ignored) {
      if (activity == null && com.alrebex.SdkManager.getInstance().getCurrentActivity() != null) {
        activity = com.alrebex.SdkManager.getInstance().getCurrentActivity();
      }
    }
    return activity;
  }

  /**
   * Empties the native container and detaches it so placeNativeAd can add it again. Android's
   * addView throws for a view that still has a parent.
   */
  private static void removeNativeContainer() {
    nativeContainer.removeAllViews();
    ViewGroup parentContainer = (ViewGroup) nativeContainer.getParent();
    if (parentContainer != null) {
      parentContainer.removeView(nativeContainer);
    }
  }

  /**
   * Builds a new banner container centered horizontally in the content view. Example: a 1080x1920
   * content view and a 320x50 banner give x = (1080 - 320) / 2 = 380 and y = 1920 - 50 = 1870.
   */
  private static void placeBanner(final Activity activity, int width, int height, int position) {
    ViewGroup window = (ViewGroup) activity.findViewById(android.R.id.content);
    ViewGroup contentView = (ViewGroup) window.getChildAt(0);
    bannerContainer = new FrameLayout(com.alrebex.SdkManager.getInstance().getContext());
    float x = (contentView.getWidth() - width) / 2f;
    float y = contentView.getHeight() - height;
    // position 0 puts the banner at the top, anything else at the bottom
    if (position == 0) {
      y = 0;
    }
    bannerContainer.setX(x);
    bannerContainer.setY(y);
    contentView.addView(bannerContainer, new ViewGroup.LayoutParams(width, height));
  }

  public static void addSplashListener(String placementId, AdEventListener adEventListener) {
    splashListeners.put(placementId, adEventListener);
  }

  /**
   * Uses the loader from AdSdk directly. It hands the requested geometry to NativeAdLoadListener,
   * together with the listener read at this moment.
   */
  public static void loadNativeAd(String placementId, int x, int y, int width, int height) {
    BridgeNativeListener listener = nativeListeners.get(placementId);
    AdLoader manager = AdSdk.INSTANCE.getLoader();
    manager.load(com.alrebex.SdkManager.getInstance().getContext(), placementId, 1, 0.0,
            new NativeAdLoadListener(listener, x, y, width, height));
  }

  static SplashAd getSplashAd(String placementId) {
    return splashAds.get(placementId);
  }

  private static void removeBannerViews() {
    bannerContainer.removeAllViews();
  }

  /**
   * Registers a fresh wrapper around the current listener before each click, so a listener added
   * after loading still receives click events.
   */
  public static void clickNativeIcon(String placementId) {
    BridgeNativeIconListener listener = nativeIconListeners.get(placementId);
    NativeIconAd nativeIcon = nativeIcons.get(placementId);
    if (nativeIcon == null) {
      Log.i(TAG, "RXSDK native icon is not ready, please load first");
      return;
    }
    nativeIcon.registerListener(new NativeIconBridge(listener));
    nativeIcon.click();
  }

  /**
   * Synchronized so that concurrent first calls cache a single loader.
   */
  private static synchronized AdLoader getAdManager() {
    if (adManager == null) {
      adManager = AdSdk.INSTANCE.getLoader();
    }
    return adManager;
  }

  public static void dismissFlowIcon(String placementId) {
    FlowIcon flowIcon = flowIcons.get(placementId);
    if (flowIcon == null) {
      Log.i(TAG, "RXSDK flowicon has not been loaded, please load first");
      return;
    }
    flowIcon.dismiss();
  }

  public static void hideFlowIcon(String placementId) {
    FlowIcon flowIcon = flowIcons.get(placementId);
    if (flowIcon == null) {
      Log.i(TAG, "RXSDK flowicon has not been loaded, please load first");
      return;
    }
    flowIcon.hide();
  }

  /**
   * The banner listener is read at load time, so it must be registered beforehand.
   */
  private static void loadBannerAd(String placementId, long timeout) {
    BridgeBannerListener listener = bannerListeners.get(placementId);
    AdLoader manager = AdSdk.INSTANCE.getLoader();
    manager.load(com.alrebex.SdkManager.getInstance().getContext(), placementId, 0.0,
            new BannerLoadListener(listener, timeout));
  }


  /**
   * Only the first call places a banner area, so that call's size and position stay in effect
   * while the container exists.
   */
  private static void scheduleBanner(int position, int width, int height) {
    if (bannerContainer != null) {
      return;
    }
    Activity activity = getTargetActivity();
    if (activity == null) {
      Log.i("RXSDKBridge", "RXSDK banner on load error: find no target activity");
      return;
    }
    // bannerContainer is assigned inside the posted task, so a second call before it runs can also
    // post one; that task finds the container placed and places none.
    mainHandler.post(() -> {
      if (bannerContainer == null) {
        placeBanner(activity, width, height, position);
      }
    });
  }

  /**
   * Clears the banner's ad views on the main thread and loads again with the same arguments. It
   * does nothing before a banner area exists. Because scheduleBanner returns early once the
   * container exists, the reload keeps the current area.
   */
  private static void retryBanner(String placementId, int position, int width, int height,
                                  long timeout) {
    if (bannerContainer == null) {
      return;
    }
    mainHandler.post(() -> removeBannerViews());
    loadBanner(placementId, position, width, height, timeout);
  }

  /**
   * Posts removal of the old native container before posting the new placement, and the handler
   * runs them in that order, so the container is detached before it is re-added. On the first call
   * the container is still null, so nothing is removed.
   */
  static void showNativeAd(int width, int height, int x, int y) {
    clearNativeContainer();
    Activity activity = getTargetActivity();
    if (activity == null) {
      Log.i("RXSDKBridge", "RXSDK native on load error: find no target activity");
      return;
    }
    if (nativeContainer == null) {
      nativeContainer = new FrameLayout(com.alrebex.SdkManager.getInstance().getContext());
    }
    mainHandler.post(() -> placeNativeAd(activity, x, y, width, height));
  }

  public static void clearNativeContainer() {
    if (nativeContainer == null) {
      return;
    }
    mainHandler.post(() -> removeNativeContainer());
  }

  public static void addInterstitialListener(String placementId, BridgeInterstitialListener listener) {
    interstitialListeners.put(placementId, listener);
  }

  /**
   * False until a load succeeds, and false again after the ad is shown or fails to show, because
   * the show callback removes it.
   */
  public static boolean isInterstitialReady(String placementId) {
    InterstitialAd interstitial = interstitials.get(placementId);
    if (interstitial == null) {
      return false;
    }
    return interstitial.isReady();
  }

  public static boolean isRewardVideoReady(String placementId) {
    RewardVideoAd rewardVideo = rewardVideos.get(placementId);
    if (rewardVideo == null) {
      return false;
    }
    return rewardVideo.isReady();
  }

  public static void addRewardVideoListener(String placementId, RewardVideoEventListener listener) {
    rewardVideoListeners.put(placementId, listener);
  }

  /**
   * Returns an empty string when no icon has been loaded for the placement.
   */
  public static String getNativeIconResource(String placementId) {
    NativeIconAd nativeIcon = nativeIcons.get(placementId);
    if (nativeIcon == null) {
      Log.i(TAG, "RXSDK native icon is not ready, please load first");
      return "";
    }
    return nativeIcon.getIconResource();
  }

  public static boolean isSplashReady(String placementId) {
    SplashAd splash = splashAds.get(placementId);
    if (splash == null) {
      return false;
    }
    return splash.isReady();
  }

  public static void initSdk(String gameId, BridgeInitListener listener) {
    AdSdk manager = AdSdk.INSTANCE;
    manager.init(gameId, new SdkInitListener(listener));
  }

  public static void loadFlowIcon(String placementId) {
    BridgeFlowIconListener listener = flowIconListeners.get(placementId);
    AdLoader manager = getAdManager();
    manager.load(placementId, new FlowIconLoadListener(placementId, listener));
  }

  /**
   * Only the first call sets bannerRetry, so later calls with other arguments do not change what a
   * retry reloads.
   */
  public static void loadBanner(String placementId, int position, int width, int height,
                                long timeout) {
    scheduleBanner(position, width, height);
    if (bannerRetry == null) {
      bannerRetry = () -> retryBanner(placementId, position, width, height, timeout);
    }
    loadBannerAd(placementId, timeout);
  }

  public static void loadInterstitial(String placementId) {
    BridgeInterstitialListener listener = interstitialListeners.get(placementId);
    AdLoader manager = getAdManager();
    manager.load(placementId, 0.0, new BridgeInterstitialLoadCallback(placementId, listener));
  }

  public static void loadNativeIcon(String placementId) {
    BridgeNativeIconListener listener = nativeIconListeners.get(placementId);
    AdLoader manager = getAdManager();
    manager.load(placementId, new BridgeNativeIconLoadCallback(placementId, listener));
  }

  public static void loadSplash(String placementId, int tolerance) {
    AdEventListener listener = splashListeners.get(placementId);
    AdLoader manager = getAdManager();
    manager.load(placementId, tolerance, 0.0, new SplashLoadListener(placementId, listener));
  }

  public static void loadRewardVideo(String placementId) {
    RewardVideoEventListener listener = rewardVideoListeners.get(placementId);
    AdLoader manager = getAdManager();
    manager.load(placementId, 0.0, new RewardVideoLoadListener(placementId, listener));
  }

  /**
   * A new show listener is attached on every call, even when the ad is not ready, so the most
   * recently registered listener receives the events.
   */
  public static void showRewardVideo(String placementId) {
    RewardVideoAd rewardVideo = rewardVideos.get(placementId);
    if (rewardVideo == null) {
      Log.i(TAG, "RXSDK reward video has not been loaded, please load first!");
      return;
    }
    RewardVideoEventListener listener = rewardVideoListeners.get(placementId);
    rewardVideo.setEventListener(new RewardVideoShowListener(listener, placementId));
    if (rewardVideo.isReady()) {
      rewardVideo.show();
    } else {
      Log.i(TAG, "RXSDK reward video is not ready, please try to load again!");
    }
  }

  /**
   * The config is built and set before the activity check, so it is applied even when no activity
   * is found and the icon is not shown.
   */
  public static void showFlowIcon(String placementId, boolean animated) {
    FlowIcon flowIcon = flowIcons.get(placementId);
    if (flowIcon == null) {
      Log.i(TAG, "RXSDK flowicon has not been loaded, please load first");
      return;
    }
    BridgeFlowIconListener rxListener = flowIconListeners.get(placementId);
    FlowIconConfig config = new FlowIconConfig.Builder()
            .setCloseable(true)
            .setAnimated(animated)
            .setListener(new FlowIconEventListener(rxListener))
            .build();
    flowIcon.setConfig(config);
    Activity activity = getTargetActivity();
    if (activity == null) {
      Log.i(TAG, "RXSDK flowicon on load error: find no target activity");
      return;
    }
    flowIcon.show(activity);
  }

  public static void showInterstitial(String placementId) {
    InterstitialAd interstitial = interstitials.get(placementId);
    BridgeInterstitialListener listener = interstitialListeners.get(placementId);
    if (interstitial == null) {
      Log.i(TAG, "RXSDK interstitial has not been loaded, please load first!");
      return;
    }
    interstitial.setEventListener(new BridgeInterstitialShowCallback(listener, placementId));
    if (interstitial.isReady()) {
      interstitial.show();
    } else {
      Log.i(TAG, "RXSDK interstitial is not ready, please try to load again!");
    }
  }

  /**
   * Uses only the SDK manager's activity, not the Unity one, and does nothing if it is null.
   * RXSplashBridgeActivity reads the unit_id extra set here.
   */
  public static void startSplashActivity(String placementId) {
    Activity activity = com.alrebex.SdkManager.getInstance().getCurrentActivity();
    if (activity != null) {
      Intent intent = new Intent(activity, RXSplashBridgeActivity.class);
      intent.putExtra("unit_id", placementId);
      activity.startActivity(intent);
    }
  }


}
