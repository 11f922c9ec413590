package impl;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-day show limit and loop (rotation) count of one in-house ad; the day's count is kept in preferences.
 * A negative limit or loop count means "no limit".
 */
final class ShowLimit {
    private final Context context;
    private final String pid;
    private int limitCount = -1;
    private int loopCount = -1;
    private int loopShown = 0;

    ShowLimit(Context context, String pid) {
        this.context = context;
        this.pid = pid;
    }

    void setLimitCount(int count) {
        limitCount = count;
    }

    void setLoopCount(int count) {
        loopCount = count;
    }

    boolean isLimited() {
        return limitCount >= 0 && shownToday() >= limitCount;
    }

    boolean isLoopFinished() {
        return loopCount >= 0 && loopShown >= loopCount;
    }

    void resetLoopCount() {
        loopShown = 0;
    }

    void recordShow() {
        loopShown++;
        if (context == null) {
            return;
        }
        prefs().edit().putLong(dayKey(), today()).putInt(countKey(), shownToday() + 1).apply();
    }

    private int shownToday() {
        if (context == null || prefs().getLong(dayKey(), -1L) != today()) {
            return 0;
        }
        return prefs().getInt(countKey(), 0);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("mediation_show_limit", Context.MODE_PRIVATE);
    }

    private String dayKey() {
        return pid + "_day";
    }

    private String countKey() {
        return pid + "_count";
    }

    private static long today() {
        return System.currentTimeMillis() / 86400000L;
    }
}
