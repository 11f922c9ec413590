package app.ads;

import com.appsflyer.independent.billing.BillingListener;
import com.dravorio.merge.firing.UnityPlayerActivity;

import org.json.JSONObject;

// define a class UnityBillingListener
class UnityBillingListener implements BillingListener {
	// declare a final field analyticsBridge
	final AnalyticsBridge analyticsBridge;

	// constructor for the UnityBillingListener class
	UnityBillingListener(AnalyticsBridge bridge) {
		// assign the passed value of bridge to the analyticsBridge field
		this.analyticsBridge = bridge;
	}

	// override the onBillingIapPurchased method
	// to send a message to Unity when an in-app purchase is successful
	@Override
	public void onBillingIapPurchased(String productId, String orderId) {
		// create a new JSONObject
		JSONObject jsonObject = new JSONObject();
		try {
			// put the productId and orderId into the JSONObject
			jsonObject.put(strings.StringDecoder.decode(new byte[]{}, ""), productId);
			jsonObject.put(strings.StringDecoder.decode(new byte[]{}, ""), orderId);
			// put the package name into the JSONObject
			jsonObject.put(strings.StringDecoder.decode(new byte[]{}, ""),
					analyticsBridge.context.getPackageName());
			// send a message to Unity with the JSONObject as a string
			UnityPlayerActivity.UnitySendMessage(strings.StringDecoder.decode(new byte[]{}, ""), jsonObject.toString());
		} catch (Exception e) {
			// print the exception stack trace if one occurs
			e.printStackTrace();
		}
	}

	// override the onBillingPurchasesResult method
	// to send a message to Unity when the result of an in-app purchase is returned
	@Override
	public void onBillingPurchasesResult(int result) {
		// send a message to Unity with the result as a string
		UnityPlayerActivity.UnitySendMessage(strings.StringDecoder.decode(new byte[]{}, ""), result + "");
	}

	// override the onBillingSubscribePurchased method
	// to send a message to Unity when a subscription is purchased
	@Override
	public void onBillingSubscribePurchased(String productId) {
		// send a message to Unity with the productId
		UnityPlayerActivity.UnitySendMessage(strings.StringDecoder.decode(new byte[]{}, ""), productId);
	}

	// override the onBillingQueryItemDetailsFinished method
	// with no implementation
	@Override
	public void onBillingQueryItemDetailsFinished() {
	}
}
