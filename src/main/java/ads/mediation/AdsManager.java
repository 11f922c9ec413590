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

	private boolean interstitialConfigApplied = false;

	private boolean iconConfigApplied = false;

	private boolean priorityConfigApplied = false;

	boolean rewardPending = false;

	callback.AdCallback adListener = null;
	callback.AdCallback interstitialListener = null;
	callback.AdCallback rewardedListener = null;
	private long lastShowTime = 0;
    private static final AdsManager INSTANCE;
	static {
		TAG = StringDecoder.decode(new byte[]{}, "");
        INSTANCE = new AdsManager();
	}

	private AdsManager() {
	}

	private void initInterstitial(Activity paramActivity) {
		InterstitialAdManager.getInstance().setListener(new MaxInterstitialListener(this)).load(paramActivity);
		AdManager.getInstance().setInterstitialListener(new InterstitialEventAdapter(this));
	}

	private void initRewarded(Activity paramActivity) {
		RewardedAdManager.getInstance().setListener(new MaxRewardedListener(this)).load(paramActivity);
		AdManager.getInstance().setRewardedListener(new FullscreenEventAdapter(this));
	}

	final void recordShowTime() {
		lastShowTime = new Date().getTime();
	}

	public static AdsManager getInstance() {
		return INSTANCE;
	}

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

	public void applyInterstitialConfig(String paramString) {
		Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
		DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, "") + paramString);
		if (TextUtils.isEmpty(paramString)) {
			return;
		}
		// Once interstitial ads were loaded from a config, later calls are ignored
		if (priorityConfigApplied) {
			return;
		}
		try {
			JSONObject localJSONObject = new JSONObject(paramString);
			if ((!MediationManager.isModeAll()) || (!localJSONObject.has(StringDecoder.decode(new byte[]{}, ""))) || (!localJSONObject.has(StringDecoder.decode(new byte[]{}, "")))) {
				return;
			}
			JSONArray adsArray = localJSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
			JSONArray priorityArray = localJSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
			if (adsArray != null && adsArray.length() > 0) {
				Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
				AdManager.getInstance().loadInterstitialAds(adsArray);
				priorityConfigApplied = true;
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

	public void trackRewardEvent(String paramString) {
		trackEvent(StringDecoder.decode(new byte[]{}, ""), null, null, paramString);
	}

	public void applyIconConfig(String paramString) {
		Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
		DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, "") + paramString);
		if (TextUtils.isEmpty(paramString)) {
			return;
		}
		if (iconConfigApplied) {
			return;
		}
		try {
			JSONObject localJSONObject = new JSONObject(paramString);
			if ((MediationManager.isModeAll()) && (localJSONObject.has(StringDecoder.decode(new byte[]{}, "")))) {
				JSONArray localJSONArray = localJSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
				if ((localJSONArray != null) && (localJSONArray.length() > 0)) {
					Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
					MediationMiscSdk.setIconAdConfig(localJSONArray);
					iconConfigApplied = true;
				}
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void trackInterstitialEvent(String paramString) {
		trackEvent(StringDecoder.decode(new byte[]{}, ""), null, null, paramString);
	}

	public void applySdkPriorityConfig(String paramString) {
		Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
		DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, "") + paramString);
		if (TextUtils.isEmpty(paramString)) {
			return;
		}
		if (interstitialConfigApplied) {
			return;
		}
		try {
			JSONObject localJSONObject = new JSONObject(paramString);
			if ((MediationManager.isModeAll()) && (localJSONObject.has(StringDecoder.decode(new byte[]{}, ""))) && (localJSONObject.has(StringDecoder.decode(new byte[]{}, "")))) {
				JSONArray adsArray = localJSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
				JSONArray priorityArray = localJSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
				if ((adsArray != null) && (adsArray.length() > 0)) {
					Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
					AdManager.getInstance().loadRewardedVideoAds(adsArray);
					interstitialConfigApplied = true;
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

	public boolean hasInterstitialAd(String paramString) {
        return AdManager.getInstance().hasInterstitialAd(paramString);
	}

	public boolean hasRewardedVideo(String paramString) {
		boolean bool = false;
        if (AdManager.getInstance().hasRewardedVideo(paramString)) {
			bool = true;
        } else if (hasInterstitialAd(paramString)) {
			bool = true;
		}
		return bool;
	}

	public void hideBannerAd() {
		BannerAdManager.getInstance().hideBannerAd();
	}

	public void showBannerAd(int paramInt) {
		BannerAdManager.getInstance().showBannerAd(paramInt);
	}

	public void showInterstitialAd(String paramString) {
		this.rewardPending = false;
		AdManager.getInstance().showInterstitialAd(paramString);
	}

	public void showRewardedVideo(String paramString) {
		trackEvent(StringDecoder.decode(new byte[]{}, ""), null, null, paramString);
        if (AdManager.getInstance().hasRewardedVideo(paramString)) {
            AdManager.getInstance().showRewardedVideo(paramString);
			return;
		}
		this.rewardPending = true;
		AdManager.getInstance().showInterstitialAd(paramString);
	}

	private void initBanner(Activity paramActivity, ViewGroup paramViewGroup) {
		BannerAdManager.getInstance().setListener(new ForwardingAdListener(this)).init(paramActivity, paramViewGroup);
	}

	public void setRewardedListener(callback.AdCallback paramRewardedListener) {
		rewardedListener = paramRewardedListener;
	}

	public void setAdListener(callback.AdCallback paramAdListener) {
		adListener = paramAdListener;
	}

	public void setInterstitialListener(callback.AdCallback paramInterstitialListener) {
		interstitialListener = paramInterstitialListener;
	}

	public void initAds(Activity paramActivity, ViewGroup paramViewGroup) {
		MediationManager.initMediation(paramActivity);
		initRewarded(paramActivity);
		initInterstitial(paramActivity);
		initBanner(paramActivity, paramViewGroup);
	}
}
