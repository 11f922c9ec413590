package app.ads;

import com.appsflyer.independent.ad.AdListener;

// declare a class for forwarding ad events to Unity
class UnityAdListener implements AdListener {
	// declare a final reference to the AnalyticsBridge object
	final AnalyticsBridge analyticsBridge;

	// constructor to initialize the AnalyticsBridge object
	UnityAdListener(AnalyticsBridge bridge) {
		// assign the passed in AnalyticsBridge object to the class level reference
		this.analyticsBridge = bridge;
	}

	// override the onAdClicked method
	// called when an ad is clicked
	@Override
	public void onAdClicked(String adId) {
		// send a message to Unity through the AnalyticsBridge object
		analyticsBridge.UnitySendMessage(strings.StringDecoder.decode(new byte[]{}, ""), adId);
	}

	// override the onAdClosed method
	// called when an ad is closed
	@Override
	public void onAdClosed(String adId) {
		// check if there is a pending reward
		if (analyticsBridge.rewardPending) {
			// send a message to Unity through the AnalyticsBridge object
			analyticsBridge.UnitySendMessage(strings.StringDecoder.decode(new byte[]{}, ""), adId);
		}
		// send a message to Unity through the AnalyticsBridge object
		analyticsBridge.UnitySendMessage(strings.StringDecoder.decode(new byte[]{}, ""), adId);
	}

	// override the onAdLoadFailed method
	// called when an ad fails to load
	@Override
	public void onAdLoadFailed(String adId) {
	}

	// override the onAdLoaded method
	// called when an ad is successfully loaded
	@Override
	public void onAdLoaded(String adId) {
	}

	// override the onAdRewarded method
	// called when an ad is successfully rewarded
	@Override
	public void onAdRewarded(String adId) {
		// set the rewardPending variable to true
		analyticsBridge.rewardPending = true;
	}

	// override the onAdShow method
	// called when an ad is shown
	@Override
	public void onAdShow(String adId) {
		// set the rewardPending variable to false
		analyticsBridge.rewardPending = false;
		// send a message to Unity through the AnalyticsBridge object
		analyticsBridge.UnitySendMessage(strings.StringDecoder.decode(new byte[]{}, ""), adId);
	}
}
