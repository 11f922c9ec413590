package config;

import app.analytics2.AdjustTracker;

// Passes an analytics event key on to the attribution tracker (Adjust), which maps it to its event token.
public class EventTracker {
    public static boolean trackEvent(String eventKey) {
        return AdjustTracker.trackEvent(eventKey);
    }
}
