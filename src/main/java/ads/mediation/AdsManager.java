/*
 * Works as a single shared facade over the ad managers. initAds sets up mediation, then connects
 * the rewarded, interstitial and banner managers to adapter objects that call back into this
 * instance. Those adapters read the package-visible listener fields and rewardPending, so
 * listeners set through the setters receive events, and rewardPending decides whether an
 * interstitial is reported and delivered as a reward. The three apply config methods each parse a
 * JSON string, act only when MediationManager.isModeAll() is true and the keys they need are
 * present, and set a flag once ads are loaded so later configs are ignored.
 */
package ads.mediation;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import java.util.Date;

import ads.BannerAdManager;
import ads.InterstitialAdManager;
import ads.RewardedAdManager;
import analytics.Analytics;
import app.analytics2.DebugLog;
import app.analytics2.MediationManager;
import text.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Central facade for all ad operations (interstitial, rewarded, banner).
 * <p>
 * On init it sets up mediation, loads rewarded and interstitial ads with
 * their listeners and attaches the banner to the given container.
 * </p>
 */
public class AdsManager {

	private static String TAG = "";

	/**
	 * Set only when applySdkPriorityConfig passes a non-empty ads array to loadRewardedVideoAds; a
	 * priority array alone leaves it false, so a later config can still load rewarded ads.
	 */
	private boolean priorityConfigApplied = false;

	/**
	 * Set only when applyIconConfig passes a non-empty icon array on; until then every call parses
	 * the config again.
	 */
	private boolean iconConfigApplied = false;

	/**
	 * Set only when applyInterstitialConfig loads a non-empty ads array; applying a priority array
	 * alone does not set it.
	 */
	private boolean interstitialConfigApplied = false;

	/**
	 * True means the next interstitial is standing in for a rewarded ad, so
	 * InterstitialEventAdapter reports it and gives the rewarded listener a reward on close. The
	 * fallback paths set it; only showInterstitialAd clears it.
	 */
	boolean rewardPending = false;

	/**
	 * App-facing listeners read by the adapters when each event arrives; a null field means that
	 * event is dropped. Banner events go to adListener, interstitial events to
	 * interstitialListener, and rewarded events and fallback rewards to rewardedListener.
	 */
	callback.AdCallback adListener = null;
	callback.AdCallback interstitialListener = null;
	callback.AdCallback rewardedListener = null;
	/**
	 * Epoch milliseconds of the latest interstitial show or close; stays 0 until one happens.
	 */
	private long lastShowTime = 0;
    private static final AdsManager INSTANCE;
	static {
		TAG = StringDecoder.decode(new byte[]{}, "");
        INSTANCE = new AdsManager();
	}

	private AdsManager() {
	}

	/**
	 * Two listeners are attached: one on InterstitialAdManager before its load starts, and one on
	 * AdManager that carries the show, close and click events.
	 */
	private void initInterstitial(Activity activity) {
		InterstitialAdManager.getInstance().setListener(new MaxInterstitialListener(this)).load(activity);
		AdManager.getInstance().setInterstitialListener(new InterstitialEventAdapter(this));
	}

	private void initRewarded(Activity activity) {
		RewardedAdManager.getInstance().setListener(new MaxRewardedListener(this)).load(activity);
		AdManager.getInstance().setRewardedListener(new FullscreenEventAdapter(this));
	}

	final void recordShowTime() {
		lastShowTime = new Date().getTime();
	}

	public static AdsManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Builds a two-entry outer object whose second entry is the params object. eventType is always
	 * stored; each of the other three is added only when non-empty. For example, trackEvent(t,
	 * null, null, "p1") gives params two entries. Any JSON error is caught and printed, so callers
	 * never see a failure.
	 */
	final void trackEvent(String eventType, String networkId, String placementId, String impressionId) {
		try {
			JSONObject json = new JSONObject();
			JSONObject params = new JSONObject();
			params.put(StringDecoder.decode(new byte[]{}, ""), eventType);
			if (!TextUtils.isEmpty(networkId)) {
				params.put(StringDecoder.decode(new byte[]{}, ""), networkId);
			}
			if (!TextUtils.isEmpty(placementId)) {
				params.put(StringDecoder.decode(new byte[]{}, ""), placementId);
			}
			if (!TextUtils.isEmpty(impressionId)) {
				params.put(StringDecoder.decode(new byte[]{}, ""), impressionId);
			}
			json.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
			json.put(StringDecoder.decode(new byte[]{}, ""), params);
			Analytics.logJson(StringDecoder.decode(new byte[]{}, ""), json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void applyInterstitialConfig(String config) {
		Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
		DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, "") + config);
		if (TextUtils.isEmpty(config)) {
			return;
		}
		// Once interstitial ads were loaded from a config, later calls are ignored
		if (interstitialConfigApplied) {
			return;
		}
		try {
			JSONObject json = new JSONObject(config);
			// Returns without setting the flag unless mediation runs in all mode and both keys
			// exist, so a later config can try again.
			if ((!MediationManager.isModeAll()) || (!json.has(StringDecoder.decode(new byte[]{}, ""))) || (!json.has(StringDecoder.decode(new byte[]{}, "")))) {
				return;
			}
			JSONArray adsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
			JSONArray priorityArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
			if (adsArray != null && adsArray.length() > 0) {
				Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
				AdManager.getInstance().loadInterstitialAds(adsArray);
				interstitialConfigApplied = true;
			}
			if (priorityArray != null && priorityArray.length() > 0) {
				Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
				MediationMiscSdk.setAdsInterstitialPriority(priorityArray);
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Unlike showRewardedVideo, sends no tracking event before showing.
	 */
	public void showRewardedOrFallback(String placementId) {
		if (AdManager.getInstance().hasRewardedVideo(placementId)) {
			AdManager.getInstance().showRewardedVideo(placementId);
			return;
		}
		// No rewarded ready — show interstitial, but flag it so we still
		// fire the reward callback after the impression completes.
		this.rewardPending = true;
		AdManager.getInstance().showInterstitialAd(placementId);
	}

	/**
	 * Only the placement is passed, in the impressionId slot, so trackEvent leaves the network and
	 * placementId entries out.
	 */
	public void trackRewardEvent(String placementId) {
		trackEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placementId);
	}

	public void applyIconConfig(String config) {
		Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
		DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, "") + config);
		if (TextUtils.isEmpty(config)) {
			return;
		}
		if (iconConfigApplied) {
			return;
		}
		try {
			JSONObject json = new JSONObject(config);
			// Needs just one key here, not the two the other config methods check.
			if ((MediationManager.isModeAll()) && (json.has(StringDecoder.decode(new byte[]{}, "")))) {
				JSONArray iconArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
				if ((iconArray != null) && (iconArray.length() > 0)) {
					Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
					MediationMiscSdk.setIconAdConfig(iconArray);
					iconConfigApplied = true;
				}
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void trackInterstitialEvent(String placementId) {
		trackEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placementId);
	}

	/**
	 * Besides setting SDK priority, this loads rewarded ads from the config's ads array; the flag
	 * follows only that load.
	 */
	public void applySdkPriorityConfig(String config) {
		Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
		DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, "") + config);
		if (TextUtils.isEmpty(config)) {
			return;
		}
		if (priorityConfigApplied) {
			return;
		}
		try {
			JSONObject json = new JSONObject(config);
			if ((MediationManager.isModeAll()) && (json.has(StringDecoder.decode(new byte[]{}, ""))) && (json.has(StringDecoder.decode(new byte[]{}, "")))) {
				JSONArray adsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
				JSONArray priorityArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
				if ((adsArray != null) && (adsArray.length() > 0)) {
					Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
					AdManager.getInstance().loadRewardedVideoAds(adsArray);
					priorityConfigApplied = true;
				}
				if ((priorityArray != null) && (priorityArray.length() > 0)) {
					Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
					MediationMiscSdk.setSdkPriority(priorityArray);
				}
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public long getLastShowTime() {
		return lastShowTime;
	}

	public boolean hasInterstitialAd(String placementId) {
        return AdManager.getInstance().hasInterstitialAd(placementId);
	}

	/**
	 * True when either a rewarded ad or an interstitial is ready, matching the fallback in
	 * showRewardedVideo, so true does not promise that a rewarded ad will play.
	 */
	public boolean hasRewardedVideo(String placementId) {
		boolean result = false;
        if (AdManager.getInstance().hasRewardedVideo(placementId)) {
			result = true;
        } else if (hasInterstitialAd(placementId)) {
			result = true;
		}
		return result;
	}

	public void hideBannerAd() {
		BannerAdManager.getInstance().hideBannerAd();
	}

	public void showBannerAd(int position) {
		BannerAdManager.getInstance().showBannerAd(position);
	}

	/**
	 * Clears the flag so this interstitial's show and close are not turned into a reward.
	 */
	public void showInterstitialAd(String placementId) {
		this.rewardPending = false;
		AdManager.getInstance().showInterstitialAd(placementId);
	}

	public void showRewardedVideo(String placementId) {
		// Sent before the availability check, so it is recorded whether the rewarded ad or the
		// interstitial fallback is shown.
		trackEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placementId);
        if (AdManager.getInstance().hasRewardedVideo(placementId)) {
            AdManager.getInstance().showRewardedVideo(placementId);
			return;
		}
		// Same fallback as showRewardedOrFallback: the reward is delivered by
		// InterstitialEventAdapter when the interstitial closes.
		this.rewardPending = true;
		AdManager.getInstance().showInterstitialAd(placementId);
	}

	private void initBanner(Activity activity, ViewGroup container) {
		BannerAdManager.getInstance().setListener(new ForwardingAdListener(this)).init(activity, container);
	}

	public void setRewardedListener(callback.AdCallback listener) {
		rewardedListener = listener;
	}

	public void setAdListener(callback.AdCallback listener) {
		adListener = listener;
	}

	public void setInterstitialListener(callback.AdCallback listener) {
		interstitialListener = listener;
	}

	/**
	 * Mediation is set up first, before any manager starts loading ads.
	 */
	public void initAds(Activity activity, ViewGroup container) {
		MediationManager.initMediation(activity);
		initRewarded(activity);
		initInterstitial(activity);
		initBanner(activity, container);
	}
}
