package app.ads;

import com.appsflyer.independent.ad.AdListener;
import com.dravorio.merge.firing.UnityPlayerActivity;

// define a class for handling ad closed event in Unity
class UnityCloseListener implements AdListener {
	// reference to the AnalyticsBridge object
	final AnalyticsBridge analyticsBridge;

	// constructor for UnityCloseListener
	// initializes the analyticsBridge object
	UnityCloseListener(AnalyticsBridge bridge) {
		// set the analyticsBridge object
		this.analyticsBridge = bridge;
	}

	// override the onAdClosed method
	// called when an ad is closed
	@Override
	public void onAdClosed(String adUnityId) {
		// notify the Unity engine that the ad is closed
		UnityPlayerActivity.UnitySendMessage(strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""));
	}

	// override the onAdLoadFailed method
	// called when an ad fails to load
	@Override
	public void onAdLoadFailed(String adUnityId) {
		// do nothing in this implementation
	}

	// override the onAdLoaded method
	// called when an ad is loaded
	@Override
	public void onAdLoaded(String adUnityId) {
		// do nothing in this implementation
	}

	// override the onAdShow method
	// called when an ad is shown
	@Override
	public void onAdShow(String adUnityId) {
		// do nothing in this implementation
	}

	// override the onAdClicked method
	// called when an ad is clicked
	@Override
	public void onAdClicked(String adUnityId) {
		// do nothing in this implementation
	}

	// override the onAdRewarded method
	// called when an ad is rewarded
	@Override
	public void onAdRewarded(String adUnityId) {
		// do nothing in this implementation
	}
}
