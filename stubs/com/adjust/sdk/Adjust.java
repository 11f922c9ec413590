// Stand-in for the Adjust 4.x SDK entry com.adjust.sdk.Adjust. Events are written to the log (tag "Adjust") instead
// of being sent; an attribution is delivered to the config's listener only when the system property
// adjust.stub.network names a network (none otherwise, as before the Adjust server has answered).
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Adjust {
    private static AdjustConfig config;
    private static AdjustAttribution attribution;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        String network = System.getProperty("adjust.stub.network");
        if (network != null) {
            AdjustAttribution received = new AdjustAttribution();
            received.network = network;
            received.adid = "";
            new Handler(Looper.getMainLooper()).post(() -> {
                attribution = received;
                if (config.onAttributionChangedListener != null) {
                    config.onAttributionChangedListener.onAttributionChanged(received);
                }
            });
        }
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "event " + event.eventToken + " revenue " + event.revenue + " " + event.currency
                + " order " + event.orderId);
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
