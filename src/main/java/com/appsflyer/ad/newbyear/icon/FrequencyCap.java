/*
 * Limits how often something may be shown, by count and by time window. The show count is
 * persisted through AppUtils under a prefixed key, so it survives restarts, while the last show
 * time lives only in memory. Callers set the limits with the setters, ask canShow before a
 * display, and call recordShow after each one.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.util.Log;

import strings.StringDecoder;
import app.util2.AppUtils;

public class FrequencyCap {

    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private static String keyPrefix = StringDecoder.decode(new byte[]{}, "");
    private Context context;
    /**
     * A value of 0 or below disables the count limit; windowSeconds follows the same rule.
     */
    private int maxCount = -1;
    private long windowSeconds = -1;
    private int count = 0;
    private long lastShownTime = 0;
    private String key = "";

    public FrequencyCap(Context context, String key) {
        this.context = context;
        this.key = key;
        count = AppUtils.getInt(context, storageKey(), 0);
    }

    private void saveCount() {
        AppUtils.saveInt(context, storageKey(), count);
    }

    private boolean isLimited() {
        long curTime = System.currentTimeMillis();
        // Example: windowSeconds 60 and a show 30 s ago gives 30000 <= 60000, so the item is
        // limited. Because lastShownTime starts at 0 for each new instance, the window never
        // blocks the first show after construction.
        boolean timeLimited = windowSeconds > 0 && curTime - lastShownTime <= windowSeconds * 1000;
        boolean countLimited = maxCount > 0 && count >= maxCount;
        boolean isLimited = timeLimited || countLimited;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + key + StringDecoder.decode(new byte[]{}, "") + isLimited + StringDecoder.decode(new byte[]{}, "") + (curTime - lastShownTime) + StringDecoder.decode(new byte[]{}, "") + windowSeconds + StringDecoder.decode(new byte[]{}, "") + count + StringDecoder.decode(new byte[]{}, "") + maxCount);
        return isLimited;
    }

    private String storageKey() {
        return keyPrefix + key;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setWindowSeconds(int windowSeconds) {
        this.windowSeconds = windowSeconds;
    }

    public void recordShow() {
        count++;
        lastShownTime = System.currentTimeMillis();
        saveCount();
    }

    public boolean canShow() {
        return !isLimited();
    }

    /**
     * Clears only the count; a time window started by the last recordShow still applies.
     */
    public void resetCount() {
        count = 0;
        saveCount();
    }

}
