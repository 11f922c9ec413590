/*
 * Reads the Play install referrer once per connection, reports selected query parameters from it
 * as an analytics event, stores a capped copy and hands it to a one-shot callback. init builds an
 * InstallReferrerClient and connects it with a ReferrerStateListener, which calls storeReferrer on
 * success and calls init again when the service disconnects. The static handler, referrerReceived
 * and retryCount are shared with the listener, which uses them to pace reconnects. The instance is
 * a lazily created singleton, so every listener works on the same referrerClient.
 */
package com.dravorio.merge.firing;

import decoder.StringDecoder;
import util.Analytics;
import app.util5.AppUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InstallReferrerManager {
    public static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Created in the static block with the no-argument constructor, so it is tied to the Looper of
     * the thread that first loads this class, and delayed retries run on that thread.
     */
    static final Handler handler;
    static boolean referrerReceived = false;
    static int retryCount = 0;
    InstallReferrerClient referrerClient;
    Runnable runnable = null;

    /**
     * Holder is only loaded on the first getInstance call, so the JVM's class initialization
     * builds the single instance lazily and without explicit locking.
     */
    private static class Holder {
        private static final InstallReferrerManager instance = new InstallReferrerManager();
    }

    static {
        handler = new Handler();
    }

    public static InstallReferrerManager getInstance() {
        return Holder.instance;
    }

    /**
     * Each call replaces referrerClient with a new client and starts a new connection; a
     * restricted context leaves the current client as it is.
     */
    public void init(Context applicationContext) {
        if (applicationContext.isRestricted()) {
            return;
        }

        referrerClient = InstallReferrerClient.newBuilder(applicationContext.getApplicationContext()).build();
        referrerClient.startConnection(new ReferrerStateListener(this, applicationContext));
    }

    /**
     * Analytics receive the full referrer before truncation, so a 1500-character referrer is
     * reported whole but saved as its first 1024 characters.
     */
    final void storeReferrer(Context context, String referrer) {
        reportReferrerParams(context, referrer);
        // The stored referrer is capped at 1024 characters
        if (referrer.length() > 1024) {
            referrer = referrer.substring(0, 1024);
        }

        AppUtils.saveString(context, StringDecoder.decode(new byte[]{}, ""), referrer);
        callbacks.ReferrerCallback callback = core.SdkGlobals.referrerCallback;
        if (callback != null) {
            callback.onReferrer(referrer);
            // Clearing the global after the call makes the callback fire at most once, even if a
            // later connection stores another referrer.
            core.SdkGlobals.referrerCallback = null;
        }
    }

    private InstallReferrerManager() {
    }

    private void reportReferrerParams(Context context, String referrer) {
        // A decoded prefix is prepended so that the raw referrer text parses as a URI whose query
        // parameters can be read by name.
        Uri referrerUri = Uri.parse(StringDecoder.decode(new byte[]{}, "") + referrer);
        List<String> list = Arrays.asList(new String[]{StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")});
        // A LinkedHashMap keeps the parameters in the order of the list above, for both the log
        // lines and the event.
        Map<String, String> params = new LinkedHashMap<>();
        for (String queryParam : list) {
            putQueryParam(referrerUri, queryParam, params);
        }

        for (Map.Entry<String, String> entry : params.entrySet()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + entry.getKey() + StringDecoder.decode(new byte[]{}, "") + entry.getValue());
        }

        // The event is sent even when no listed parameter was found, in which case params is
        // empty.
        Analytics.onEvent(context, StringDecoder.decode(new byte[]{}, ""), params);
    }

    private void putQueryParam(Uri uri, String queryParam, Map<String, String> params) {
        String value = uri.getQueryParameter(queryParam);
        // Missing or empty parameters are skipped, so params never holds an empty value.
        if (!TextUtils.isEmpty(value)) {
            params.put(queryParam, value);
        }

    }
}
