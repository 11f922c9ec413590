package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.util5.AppUtils;

import com.appsflyer.independent.AppsFlyerLib;
import com.appsflyer.independent.ad.AdListener;
import com.dravorio.merge.firing.App;

// define a class for handling AppsFlyer Ad events
public class AdManager {
	private static final AdManager INSTANCE;
	private static final String TAG = strings.StringDecoder.decode(new byte[]{}, "");
	AdListener bannerAdListener = null;
	AdListener interstitialAdListener = null;
	AdListener videoAdListener = null;
	private String placeholderId = "";
	private int adShowCount = 0;
	private int dailyAdCount = 0;

	static {
		INSTANCE = new AdManager();
	}

	// private constructor to prevent instantiation
	private AdManager() {
	}

	// initialize the interstitial ad listener
	private void registerInterstitialListener(Activity activity) {
		// get the AppsFlyer instance
		AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
		// set the interstitial ad listener
		appsFlyer.setInterstitialAdListener(new InterstitialAdForwarder(this));
	}

	// initialize the video ad listener
	private void registerVideoListener(Activity activity) {
		// get the AppsFlyer instance
		AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
		// set the video ad listener
		appsFlyer.setVideoAdListener(new VideoAdForwarder(this));
	}

	// increment the daily ad count
	private void incrementDailyCount() {
		// reset the ad show count
		adShowCount = 0;
		// increment the daily ad count
		dailyAdCount++;
		// save the daily ad count
		AppUtils.saveInt(App.instance,
				strings.StringDecoder.decode(new byte[]{}, ""), dailyAdCount);
	}

	// increment the ad show count
	final void recordAdShown() {
		adShowCount++;
	}

	// check if the daily ad limit has not been reached
	private boolean isUnderDailyLimit() {
		int MAX_DAILY_ADS = 5;
		return dailyAdCount < MAX_DAILY_ADS;
	}

	// check if the day has changed since the stored timestamp, storing the current time if so
	private boolean isNewDay() {
		long lastLaunchTime = AppUtils.loadLong(App.instance,
				strings.StringDecoder.decode(new byte[]{}, ""), 0L);
		long currentTime = System.currentTimeMillis();
		int dayOfYearToday = (int) (currentTime / (24 * 60 * 60 * 1000));
		int dayOfYearLast = (int) (lastLaunchTime / (24 * 60 * 60 * 1000));
		if (dayOfYearToday != dayOfYearLast) {
			AppUtils.saveLong(App.instance,
					strings.StringDecoder.decode(new byte[]{}, ""), currentTime);
			return true;
		}
		return false;
	}

	// get the singleton instance of the AdManager
	public static AdManager getInstance() {
		return INSTANCE;
	}

	// check if an interstitial ad is available
	public boolean hasInterstitialAd(String adId) {
		AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
		return appsFlyer.hasInterstitialAd(adId);
	}

	// check if a video ad is available
	public boolean hasRewardedVideo(String adId) {
		AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
		return appsFlyer.hasRewardedVideo(adId);
	}

	// hide the banner ad
	public void hideBannerAd() {
		AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
		appsFlyer.hideBannerAd();
	}

	// initialize the AdManager with the activity and root view
	public void init(Activity activity, ViewGroup rootView) {
		// get the AppsFlyer instance
		AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
		appsFlyer.init(activity, rootView);
		// initialize the video, interstitial, and banner ad listeners
		registerVideoListener(activity);
		registerInterstitialListener(activity);
		registerBannerListener(activity, rootView);
	}

	// set the banner ad listener
	public void setBannerAdListener(AdListener bannerAdListener) {
		this.bannerAdListener = bannerAdListener;
	}

	// set the interstitial ad listener
	public void setInterstitialAdListener(AdListener interstitialAdListener) {
		this.interstitialAdListener = interstitialAdListener;
	}

	// set the video ad listener
	public void setVideoAdListener(AdListener videoAdListener) {
		this.videoAdListener = videoAdListener;
	}

	// show the banner ad
	public void showBannerAd(int position) {
		AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
		appsFlyer.showBannerAd(position);
	}

	// show the interstitial ad
	public void showInterstitialAd(String adId) {
		AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
		appsFlyer.showInterstitialAd(adId);
	}

	// show the video ad
	public void showRewardedVideo(String adId) {
		AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
		appsFlyer.showRewardedVideo(adId);
	}

	// initialize the banner ad listener
	private void registerBannerListener(Activity activity, ViewGroup rootView) {
		// get the AppsFlyer instance
		AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
		// set the banner ad listener
		appsFlyer.setBannerAdListener(new BannerAdForwarder(this));
	}

	// event tracking hook; does nothing
	final void trackEvent(String eventName,
	                      String eventValue,
	                      String userId
	) {
	}
}
// End of AdManager class
