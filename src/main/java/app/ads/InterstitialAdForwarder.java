package app.ads;

import com.appsflyer.independent.ad.AdListener;

// declare a class to forward ad events to the interstitial ad listener
class InterstitialAdForwarder implements AdListener {
	// declare an AdManager instance
	final AdManager adManager;

	// declare a constructor
	// to set the AdManager instance
	InterstitialAdForwarder(AdManager publicAdManager) {
		// assign the instance
		this.adManager = publicAdManager;
	}

	// override the onAdClicked method
	// called when an ad is clicked
	@Override
	public void onAdClicked(String str) {
		// track the ad click event
		adManager.trackEvent(strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""));
		// forward the event to the interstitial ad listener
		if (adManager.interstitialAdListener != null) {
			adManager.interstitialAdListener.onAdClicked(str);
		}
	}

	// override the onAdClosed method
	// called when an ad is closed
	@Override
	public void onAdClosed(String str) {
		// forward the event to the interstitial ad listener
		if (adManager.interstitialAdListener != null) {
			adManager.interstitialAdListener.onAdClosed(str);
		}
	}

	// override the onAdLoadFailed method
	// called when an ad fails to load
	@Override
	public void onAdLoadFailed(String str) {
		// forward the event to the interstitial ad listener
		if (adManager.interstitialAdListener != null) {
			adManager.interstitialAdListener.onAdLoadFailed(str);
		}
	}

	// override the onAdLoaded method
	// called when an ad is loaded
	@Override
	public void onAdLoaded(String str) {
		// forward the event to the interstitial ad listener
		if (adManager.interstitialAdListener != null) {
			adManager.interstitialAdListener.onAdLoaded(str);
		}
	}

	// override the onAdRewarded method
	// called when an ad is rewarded
	@Override
	public void onAdRewarded(String str) {
		// forward the event to the interstitial ad listener
		if (adManager.interstitialAdListener != null) {
			adManager.interstitialAdListener.onAdRewarded(str);
		}
	}

	// override the onAdShow method
	// called when an ad is shown
	@Override
	public void onAdShow(String str) {
		// track the ad show event
		adManager.trackEvent(strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""));
		// forward the event to the interstitial ad listener
		if (adManager.interstitialAdListener != null) {
			adManager.interstitialAdListener.onAdShow(str);
		}
	}
}
