/*
 * Collects the app's install referrer through InstallReferrerClient and reports it. init opens a
 * connection with a ReferrerStateListener. When a referrer arrives, onReferrerReceived parses
 * selected query parameters into an event, logs the referrer to Analytics, saves it and notifies
 * the optional callback. The single instance is reached through getInstance. The listener uses the
 * static retry state and the Handler to reconnect after disconnects.
 */
package app.referrer;

import analytics.Analytics;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import app.util2.AppUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.independent.AppInitializer;

import text.StringDecoder;

import events.AnalyticsEvents;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InstallReferrerManager {

    public static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Set by init and read by ReferrerStateListener to fetch details and end the connection.
     */
    InstallReferrerClient client;
    private ReferrerCallback callback;

	/**
	 * Replays a previously saved referrer to Analytics, and does nothing when none is stored or it
	 * is empty.
	 */
	public void reportStoredReferrer(){
        String referrer = getInstallReferrer();
        if(!TextUtils.isEmpty(referrer))
        	logReferrer(referrer);
    }

    public String getInstallReferrer() {
        // Returns "" when no value has been saved.
        return AppUtils.getString(AppInitializer.getContext(),
                StringDecoder.decode(new byte[]{}, ""), "");
    }

    private void trackReferrer(Context context, String referrer) {
		// Wrapping the referrer after a prefix and the package name gives Uri.parse a URI whose
		// query holds the referrer's key=value pairs.
		String referrerUri = StringDecoder.decode(new byte[]{}, "") + context.getPackageName() + StringDecoder.decode(new byte[]{}, "") + referrer;
		Uri uri = Uri.parse(referrerUri);// parse referrer params
		List<String> params = Arrays.asList(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
		// LinkedHashMap keeps the parameters in the order of the list above.
		Map<String, String> paramsMap = new LinkedHashMap<>();

		for (String param : params) {
			extractParam(uri, param, paramsMap);
		}

		// log extracted params
		for (Map.Entry<String, String> p : paramsMap.entrySet()) {
			Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + p.getKey() + StringDecoder.decode(new byte[]{}, "") + p.getValue());
		}

		AnalyticsEvents.onEvent(context, StringDecoder.decode(new byte[]{}, ""), paramsMap);
	}

	/**
	 * Tracking failures are caught so that logging, saving and the callback still run afterwards.
	 */
	final void onReferrerReceived(Context context, String referrer) {
		try {
			trackReferrer(context, referrer);
		} catch (Exception e){
			e.printStackTrace();
		}

		logReferrer(referrer);

		AppUtils.saveString(context, StringDecoder.decode(new byte[]{}, ""), referrer);

		// The callback is optional and is set through setCallback.
		if(callback != null){
			callback.onReferrer(referrer);
		}
	}

	private void logReferrer(String referrer){
        try {
        	Analytics.logNamedEvent(StringDecoder.decode(new byte[]{}, ""), referrer);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void extractParam(Uri uri, String key, Map<String, String> paramsMap) {
		String value = uri.getQueryParameter(key);

		// Missing or empty parameters are left out of the map rather than stored as blanks.
		if (!TextUtils.isEmpty(value)) {
			paramsMap.put(key, value);
		}
	}

    private InstallReferrerManager() {}

    public void init(Context context) {
        // For a restricted context no client is created, and no listener or retry is started.
        if (context.isRestricted()) {
            return;
        }
        client = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        // The listener keeps this manager and the context so it can read client and call init
        // again.
        client.startConnection(new ReferrerStateListener(this, context));
    }

    /**
     * The JVM builds the instance only when the holder class is first loaded, which gives lazy,
     * thread-safe creation.
     */
    private static class SingletonHolder {
        private static final InstallReferrerManager instance = new InstallReferrerManager();
    }

    public static InstallReferrerManager getInstance() {
        return InstallReferrerManager.SingletonHolder.instance;
    }

    /**
     * Holds at most one pending delayed reconnect, so that it can be cancelled by reference.
     */
    Runnable retryTask = null;
    /**
     * Set by the listener once a non-empty referrer has been handled. It ends further reconnect
     * attempts.
     */
    static boolean referrerHandled = false;
    

    static int retryCount = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that loads this class.
     */
    static final Handler handler = new Handler();

    

    public void setCallback(ReferrerCallback referrerCallback){
        this.callback = referrerCallback;
    }
}
