package app.ads;

import com.appsflyer.independent.ad.AdListener;

// declare a class to forward ad events to the interstitial ad listener
class InterstitialAdForwarder implements AdListener {
	// declare an AdManager instance
	final AdManager adManager;

	// declare a constructor
	// to set the AdManager instance
	InterstitialAdForwarder(AdManager adManager) {
		// assign the instance
		this.adManager = adManager;
	}

	// override the onAdClicked method
	// called when an ad is clicked
	@Override
	public void onAdClicked(String adId) {
		// track the ad click event
		adManager.trackEvent(strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""));
		// forward the event to the interstitial ad listener
		if (adManager.interstitialAdListener != null) {
			adManager.interstitialAdListener.onAdClicked(adId);
		}
	}

	// override the onAdClosed method
	// called when an ad is closed
	@Override
	public void onAdClosed(String adId) {
		// forward the event to the interstitial ad listener
		if (adManager.interstitialAdListener != null) {
			adManager.interstitialAdListener.onAdClosed(adId);
		}
	}

	// override the onAdLoadFailed method
	// called when an ad fails to load
	@Override
	public void onAdLoadFailed(String adId) {
		// forward the event to the interstitial ad listener
		if (adManager.interstitialAdListener != null) {
			adManager.interstitialAdListener.onAdLoadFailed(adId);
		}
	}

	// override the onAdLoaded method
	// called when an ad is loaded
	@Override
	public void onAdLoaded(String adId) {
		// forward the event to the interstitial ad listener
		if (adManager.interstitialAdListener != null) {
			adManager.interstitialAdListener.onAdLoaded(adId);
		}
	}

	// override the onAdRewarded method
	// called when an ad is rewarded
	@Override
	public void onAdRewarded(String adId) {
		// forward the event to the interstitial ad listener
		if (adManager.interstitialAdListener != null) {
			adManager.interstitialAdListener.onAdRewarded(adId);
		}
	}

	// override the onAdShow method
	// called when an ad is shown
	@Override
	public void onAdShow(String adId) {
		// track the ad show event
		adManager.trackEvent(strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""));
		// forward the event to the interstitial ad listener
		if (adManager.interstitialAdListener != null) {
			adManager.interstitialAdListener.onAdShow(adId);
		}
	}
}
