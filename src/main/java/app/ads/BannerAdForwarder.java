package app.ads;

import com.appsflyer.independent.ad.AdListener;

// define a class for banner ad forwarding
class BannerAdForwarder implements AdListener {
	// declare an instance of AdManager
	final AdManager adManager;

	// constructor for BannerAdForwarder
	// initializes the instance of AdManager
	BannerAdForwarder(AdManager adManager) {
		// set the instance of AdManager
		this.adManager = adManager;
	}

	// override the onAdClicked method
	// to track the event and notify the banner ad listener
	@Override
	public void onAdClicked(String adNetworkName) {
		// track the event
		adManager.trackEvent(strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""));
		// check if the banner ad listener is not null
		if (adManager.bannerAdListener != null) {
			// notify the banner ad listener
			adManager.bannerAdListener.onAdClicked(adNetworkName);
		}
	}

	// override the onAdClosed method
	// to notify the banner ad listener
	@Override
	public void onAdClosed(String adNetworkName) {
		// check if the banner ad listener is not null
		if (adManager.bannerAdListener != null) {
			// notify the banner ad listener
			adManager.bannerAdListener.onAdClosed(adNetworkName);
		}
	}

	// override the onAdLoadFailed method
	// to notify the banner ad listener
	@Override
	public void onAdLoadFailed(String adNetworkName) {
		// check if the banner ad listener is not null
		if (adManager.bannerAdListener != null) {
			// notify the banner ad listener
			adManager.bannerAdListener.onAdLoadFailed(adNetworkName);
		}
	}

	// override the onAdLoaded method
	// to notify the banner ad listener
	@Override
	public void onAdLoaded(String adNetworkName) {
		// check if the banner ad listener is not null
		if (adManager.bannerAdListener != null) {
			// notify the banner ad listener
			adManager.bannerAdListener.onAdLoaded(adNetworkName);
		}
	}

	// override the onAdRewarded method
	// to notify the banner ad listener
	@Override
	public void onAdRewarded(String adNetworkName) {
		// check if the banner ad listener is not null
		if (adManager.bannerAdListener != null) {
			// notify the banner ad listener
			adManager.bannerAdListener.onAdRewarded(adNetworkName);
		}
	}

	// override the onAdShow method
	// to track the event and notify the banner ad listener
	@Override
	public void onAdShow(String adNetworkName) {
		// track the event
		adManager.trackEvent(strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""),
				strings.StringDecoder.decode(new byte[]{}, ""));
		// check if the banner ad listener is not null
		if (adManager.bannerAdListener != null) {
			// notify the banner ad listener
			adManager.bannerAdListener.onAdShow(adNetworkName);
		}
	}
}
