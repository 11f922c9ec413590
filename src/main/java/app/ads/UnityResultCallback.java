package app.ads;

import app.util5.AppLog;

import org.json.JSONObject;

// declare a class to handle result
class UnityResultCallback implements adcore.AdListener2 {
	// declare a final field of type AnalyticsBridge
	final AnalyticsBridge analyticsBridge;

	// constructor for the class
	UnityResultCallback(AnalyticsBridge bridge) {
		// assign the instance of AnalyticsBridge to the field
		this.analyticsBridge = bridge;
	}

	// implement the success callback
	@Override
	public void onSuccess(String message, String adType) {
		try {
			// create a new JSONObject
			JSONObject result = new JSONObject();
			// add to the JSONObject
			result.put(strings.StringDecoder.decode(new byte[]{}, ""), true);
			result.put(strings.StringDecoder.decode(new byte[]{}, ""), message);
			result.put(strings.StringDecoder.decode(new byte[]{}, ""), adType);
			// convert the JSONObject to a string
			String json = result.toString();
			AppLog.logVerbose(strings.StringDecoder.decode(new byte[]{}, ""),
					strings.StringDecoder.decode(new byte[]{}, "") + json);
			// send the string as a message to Unity
			analyticsBridge.UnitySendMessage(strings.StringDecoder.decode(new byte[]{},
					""), json);
		} catch (Exception ignored) {
		}
	}

	// implement the error callback
	@Override
	public void onError(String message, String type) {
		try {
			// create a new JSONObject
			JSONObject result = new JSONObject();
			// add to the JSONObject
			result.put(strings.StringDecoder.decode(new byte[]{}, ""), false);
			result.put(strings.StringDecoder.decode(new byte[]{}, ""), message);
			result.put(strings.StringDecoder.decode(new byte[]{}, ""), "");
			// convert the JSONObject to a string
			String json = result.toString();
			AppLog.logVerbose(strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, "") + json);
			// send the string as a message to Unity
			analyticsBridge.UnitySendMessage(strings.StringDecoder.decode(new byte[]{},
					""), json);
		} catch (Exception ignored) {
		}
	}

	// implement the result callback
	@Override
	public void onResult(JSONObject result) {
		AppLog.logVerbose(strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, "") + result.toString());
		analyticsBridge.UnitySendMessage(strings.StringDecoder.decode(new byte[]{},
				""), result.toString());
	}
}
