package app.ads;

import com.appsflyer.independent.ad.AdListener;

// define a class NoOpAdListener
class NoOpAdListener implements AdListener {
	// declare a final field analyticsBridge
	final AnalyticsBridge analyticsBridge;

	// constructor for the NoOpAdListener class
	// with a parameter of type AnalyticsBridge
	NoOpAdListener(AnalyticsBridge bridge) {
		// assign the parameter value to the analyticsBridge field
		this.analyticsBridge = bridge;
	}

	// override the onAdClicked method
	// with no implementation
	@Override
	public void onAdClicked(String placementId) {
	}

	// override the onAdClosed method
	// with no implementation
	@Override
	public void onAdClosed(String placementId) {
	}

	// override the onAdLoadFailed method
	// with no implementation
	@Override
	public void onAdLoadFailed(String placementId) {
	}

	// override the onAdLoaded method
	// with no implementation
	@Override
	public void onAdLoaded(String placementId) {
	}

	// override the onAdRewarded method
	// with no implementation
	@Override
	public void onAdRewarded(String placementId) {
	}

	// override the onAdShow method
	// with no implementation
	@Override
	public void onAdShow(String placementId) {
	}
}
