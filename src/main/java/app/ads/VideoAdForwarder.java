package app.ads;

import com.appsflyer.independent.ad.AdListener;

// define a class for forwarding ad events
class VideoAdForwarder implements AdListener {
	// declare a final field to store the AdManager instance
	final AdManager adManager;

	// constructor
	// to initialize the AdManager instance
	VideoAdForwarder(AdManager adManager) {
		// set the adManager field
		this.adManager = adManager;
	}

	// override the onAdClicked method
	// to notify the video ad listener and track the event
	@Override
	public void onAdClicked(String adType) {
		// track the event
		adManager.trackEvent(strings.StringDecoder.decode(new byte[]{}, ""),
				strings.StringDecoder.decode(new byte[]{}, ""),
				strings.StringDecoder.decode(new byte[]{}, ""));
		// check if video ad listener is set
		if (adManager.videoAdListener != null) {
			// notify the video ad listener
			adManager.videoAdListener.onAdClicked(adType);
		}
	}

	// override the onAdClosed method
	// to notify the video ad listener
	@Override
	public void onAdClosed(String adType) {
		// check if video ad listener is set
		if (adManager.videoAdListener != null) {
			// notify the video ad listener
			adManager.videoAdListener.onAdClosed(adType);
		}
	}

	// override the onAdLoadFailed method
	// to notify the video ad listener
	@Override
	public void onAdLoadFailed(String adType) {
		// check if video ad listener is set
		if (adManager.videoAdListener != null) {
			// notify the video ad listener
			adManager.videoAdListener.onAdLoadFailed(adType);
		}
	}

	// override the onAdLoaded method
	// to notify the video ad listener
	@Override
	public void onAdLoaded(String adName) {
		// check if video ad listener is set
		if (adManager.videoAdListener != null) {
			// notify the video ad listener
			adManager.videoAdListener.onAdLoaded(adName);
		}
	}

	// override the onAdRewarded method
	// to notify the video ad listener
	@Override
	public void onAdRewarded(String rewardData) {
		// check if video ad listener is set
		if (adManager.videoAdListener != null) {
			// notify the video ad listener
			adManager.videoAdListener.onAdRewarded(rewardData);
		}
	}

	// override the onAdShow method
	// to record the ad shown event and track the event
	@Override
	public void onAdShow(String adType) {
		// record the ad shown event
		adManager.recordAdShown();
		adManager.trackEvent(strings.StringDecoder.decode(new byte[]{}, ""),
				strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""));
		// check if video ad listener is set
		if (adManager.videoAdListener != null) {
			// notify the video ad listener
			adManager.videoAdListener.onAdShow(adType);
		}
	}
}
