package ads.mediation;

import android.util.Log;

import app.util2.AppUtils;
import ads.AppEnvironment;
import config.EventTracker;
import text.StringDecoder;

/**
 * Counts impressions within a 24-hour window.
 * <p>
 * Once the count in the current window reaches 5, an event is reported
 * on every further impression.
 * </p>
 */
public class AdPromptLimiter {

    private static String windowStartKey = "";
	private static String countKey = "";

	static {
        windowStartKey = StringDecoder.decode(new byte[]{}, "");
        countKey = StringDecoder.decode(new byte[]{}, "");
	}

	private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private static final AdPromptLimiter INSTANCE;

    // Nothing outside should create this.
	private AdPromptLimiter() {
    }

	// If 24 hours or more have passed since the saved window start, move the
	// window forward by whole days (or start it now if none was saved).
	// Returns true if it moved — meaning the counter needs to go back to 0.
	private static boolean resetIfWindowExpired() {
		long savedWindowStart = AppUtils.getLong(AppEnvironment.getContext(), windowStartKey, 0L);
		long timeNow = System.currentTimeMillis();
		int windowOffset = (int) (timeNow / 3600000L) - (int) (savedWindowStart / 3600000L);
		boolean timerExpired;
		long newTime = timeNow;
		if (windowOffset >= 24) {
			if (savedWindowStart != 0 ){
                newTime = windowOffset / 24 * 24 * 60 * 60 * 1000L + savedWindowStart;
            }
            AppUtils.saveLong(AppEnvironment.getContext(), windowStartKey, newTime);
			timerExpired = true;
		} else {
			timerExpired = false;
		}
		return timerExpired;
	}

	public static AdPromptLimiter getInstance() {
		return INSTANCE;
	}

	public void recordImpression() {
		try {
			Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
			if (resetIfWindowExpired()) {
                AppUtils.saveInt(AppEnvironment.getContext(), countKey, 0);
			}

			int newCount = AppUtils.getInt(AppEnvironment.getContext(), countKey, 0) + 1;
            AppUtils.saveInt(AppEnvironment.getContext(), countKey, newCount);
			if (newCount >= 5) {
                EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, ""));
			}

		} catch (Exception e) {
            e.printStackTrace();
		}
	}

    static {
        INSTANCE = new AdPromptLimiter();
    }
}
