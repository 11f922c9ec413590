package app.ads;

import com.appsflyer.independent.ad.AdListener;
import com.dravorio.merge.firing.UnityPlayerActivity;

// define a class UnityAdMessageListener
class UnityAdMessageListener implements AdListener {
	// declare a final field analyticsBridge
	final AnalyticsBridge analyticsBridge;

	// constructor for the UnityAdMessageListener class
	UnityAdMessageListener(AnalyticsBridge bridge) {
		// assign the parameter value to the analyticsBridge field
		this.analyticsBridge = bridge;
	}

	// private method to send an ad message to the unity player
	private void sendAdMessage(String adType) {
		// use UnityPlayerActivity to send the ad message
		UnityPlayerActivity.UnitySendMessage(strings.StringDecoder.decode(new byte[]{},
				""), adType);
	}

	// override the onAdClicked method
	@Override
	public void onAdClicked(String adType) {
		sendAdMessage(adType);
	}

	// override the onAdClosed method
	// with no implementation
	@Override
	public void onAdClosed(String adType) {
	}

	// override the onAdLoadFailed method
	// with no implementation
	@Override
	public void onAdLoadFailed(String adType) {
	}

	// override the onAdLoaded method
	@Override
	public void onAdLoaded(String adType) {
		sendAdMessage(adType);
	}

	// override the onAdRewarded method
	@Override
	public void onAdRewarded(String adType) {
		sendAdMessage(adType);
	}

	// override the onAdShow method
	@Override
	public void onAdShow(String adType) {
		sendAdMessage(adType);
	}
}
