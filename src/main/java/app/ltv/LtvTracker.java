/*
 * Tracks revenue reported as JSON, keeping a 24-hour total and a pending amount through AppUtils.
 * It logs a Firebase Analytics event when the pending amount reaches 0.01 and another when the
 * 24-hour total crosses one of five thresholds. The caller runs init to get the analytics instance
 * and debug flag, then onUpdateLtv24HJson to supply thresholds, then trackRevenueJson for each
 * report. Every public entry returns early when AppEnvironment.isEnabled() is false. The window
 * start advances in whole days, and each advance clears both totals.
 */
package app.ltv;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.analytics2.AppEnvironment;
import app.util2.AppUtils;

import com.appsflyer.independent.AppInitializer;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import text.StringDecoder;

public class LtvTracker {
    private final String TAG = StringDecoder.decode(new byte[] {  }, "");

    private static LtvTracker instance;

    private static String dayStartKey = StringDecoder.decode(new byte[] {  }, "");
    private static String revenue24hKey = StringDecoder.decode(new byte[] {  }, "");
    private static String pendingRevenueKey = StringDecoder.decode(new byte[] {  }, "");

    private FirebaseAnalytics analytics = null;

    /**
     * While this is empty, trackRevenueJson ignores all revenue.
     */
    private String ltvJson = "";

    private boolean debug = false;


    /**
     * All five start at 0.0 and cannot fire while totals are non-negative, since the previous
     * total must be strictly below a threshold.
     */
    private double[] thresholds = new double[5];


    private LtvTracker() {

    }

    // 距上次记录的起始时间已满 24 小时则按整天推进起始时间并返回 true
    private static boolean checkDayRollover() {
        long dayStart = AppUtils.getLong(AppInitializer.getContext(),dayStartKey, 0);
        long now      = System.currentTimeMillis();

        // Compares whole-hour buckets. With no stored start (0), the difference is the hours since
        // the epoch, so the first call rolls over.
        int hours = (int)(now / 3600000) - (int)(dayStart / 3600000);

        if (hours >= 24) {
            if (dayStart == 0) {
                dayStart = now;  // 第一次，用当前时间
            } else {
                // Advances by whole days only: a start 50 hours ago gives days = 2, so the new
                // start is 48 hours later.
                int days = hours / 24;
                dayStart += (long)days * 24 * 60 * 60 * 1000L;
            }

            AppUtils.saveLong(AppInitializer.getContext(),dayStartKey, dayStart);

            return true;

        }
        return false;
    }

    /**
     * 检查 LTV 功能是否可用
     * <p>
     * 可用条件：
     * - {@link AppEnvironment#isEnabled()} 返回 true
     * </p>
     */
    private boolean isEnabled() {
        return AppEnvironment.isEnabled();
    }


    /**
     * 累加 24 小时累计收入
     * <p>
     * 累加当前收入到 24 小时总收入，并触发阈值事件检查
     *
     * @param revenue 本次收入金额
     */
    private void accumulateRevenue24h(double revenue) {
        float prev = AppUtils.getFloat(AppInitializer.getContext(),revenue24hKey, 0f);
        // Summed in double and then narrowed to float for storage. Both values go to
        // sendThresholdEvents to detect a crossing.
        float curr = (float)(prev + revenue);
        AppUtils.saveFloat(AppInitializer.getContext(),revenue24hKey, curr);

        // 检查阈值事件
        sendThresholdEvents(prev, curr);
    }

    /**
     * 发送收入事件到 Firebase
     *
     * @param revenue 收入金额
     */
    private void sendRevenueEvent(double revenue) {
        if (analytics == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putDouble(StringDecoder.decode(new byte[] {  }, ""), revenue);
        bundle.putString(StringDecoder.decode(new byte[] {  }, ""), StringDecoder.decode(new byte[] {  }, ""));

        String baseName = StringDecoder.decode(new byte[] {  }, "");
        analytics.logEvent(eventName(baseName), bundle);

        if (debug) {
            Log.v(TAG, StringDecoder.decode(new byte[] {  }, ""));
        }
    }

    /**
     * 攒单机制：累积待发送收入，达到阈值才触发事件
     * <p>
     * 待发送收入达到 0.01 才触发事件，不满足则累积到待发送池：
     * <ol>
     *   <li>累加当前收入到待发送池</li>
     *   <li>如果待发送池 >= 0.01，发送事件并清空</li>
     *   <li>否则继续累积等待</li>
     * </ol>
     *
     * @param revenue 本次收入金额
     */
    private void flushPendingRevenue(double revenue) {
        float pending = AppUtils.getFloat(AppInitializer.getContext(),pendingRevenueKey, 0f);
        float total = (float)(pending + revenue);
        if (debug) {
            Log.v(TAG, StringDecoder.decode(new byte[] {  }, "") + total);
        }

        // For example, pending 0.004 plus 0.003 gives 0.007, which is stored; a later 0.005 makes
        // 0.012, which is sent and then reset to 0.
        if (total >= 0.01f) {
            sendRevenueEvent(total);
            AppUtils.saveFloat(AppInitializer.getContext(),pendingRevenueKey, 0f);
        } else {
            AppUtils.saveFloat(AppInitializer.getContext(),pendingRevenueKey, total);
        }
    }

    /**
     * 收入事件处理入口
     * <p>
     * 处理流程：
     * <ol>
     *   <li>检查 LTV 功能是否可用</li>
     *   <li>检查天轮转</li>
     *   <li>累加 24 小时总收入（用于阈值事件）</li>
     *   <li>攒单机制发送事件</li>
     * </ol>
     *
     * @param revenue 本次收入金额
     */
    private void onRevenue(double revenue) {
        if (!isEnabled()) {
            return;
        }

        if (debug) {
            Log.v(TAG, StringDecoder.decode(new byte[] {  }, "") + revenue);
        }
        // Rollover runs before accumulating, so revenue that opens a new window counts toward the
        // fresh totals.
        boolean rollover = checkDayRollover();
        if (rollover) {
            Log.v(TAG, StringDecoder.decode(new byte[] {  }, ""));
            AppUtils.saveFloat(AppInitializer.getContext(),revenue24hKey, 0f);
            AppUtils.saveFloat(AppInitializer.getContext(),pendingRevenueKey, 0f);
        }


        accumulateRevenue24h(revenue);

        flushPendingRevenue(revenue);
    }

    private String eventName(String suffix) {
        return AppEnvironment.getDefaultValue() + StringDecoder.decode(new byte[] {  }, "") + suffix;
    }

    /**
     * Created on first call and reused afterwards; analytics and thresholds live on this one
     * instance.
     */
    public static LtvTracker getInstance() {
        if (instance == null) {
            instance = new LtvTracker();
        }
        return instance;
    }

    /**
     * All five values are read before any is written, so a missing key throws, is printed, and
     * leaves the earlier thresholds intact.
     */
    private void parseThresholds(String json) {
        if (!isEnabled()) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);

            double t01 = obj.getDouble(StringDecoder.decode(new byte[] {  }, ""));
            double t02 = obj.getDouble(StringDecoder.decode(new byte[] {  }, ""));
            double t03 = obj.getDouble(StringDecoder.decode(new byte[] {  }, ""));
            double t04 = obj.getDouble(StringDecoder.decode(new byte[] {  }, ""));
            double t05 = obj.getDouble(StringDecoder.decode(new byte[] {  }, ""));

            // Stored in reverse key order: index 0 holds the fifth value read.
            thresholds[0] = t05;
            thresholds[1] = t04;
            thresholds[2] = t03;
            thresholds[3] = t02;
            thresholds[4] = t01;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void sendThresholdEvents(double before, double after) {
        if (analytics == null) {
            return;
        }

        for (int i = 0; i < thresholds.length; i++) {
            double threshold = thresholds[i];

            // Fires only when this update moves the total from below a threshold to at or above
            // it, for example 0.4 to 0.6 across 0.5. One large revenue can fire several
            // thresholds, and each fires at most once per window.
            if (before < threshold && after >= threshold) {
                Bundle bundle = new Bundle();
                bundle.putDouble(StringDecoder.decode(new byte[] {  }, ""), threshold);
                bundle.putString(StringDecoder.decode(new byte[] {  }, ""), StringDecoder.decode(new byte[] {  }, ""));

                String eventSuffix;

                switch (i) {
                    case 0:
                        eventSuffix = StringDecoder.decode(new byte[] {  }, "");
                        break;
                    case 1:
                        eventSuffix = StringDecoder.decode(new byte[] {  }, "");
                        break;
                    case 2:
                        eventSuffix = StringDecoder.decode(new byte[] {  }, "");
                        break;
                    case 3:
                        eventSuffix = StringDecoder.decode(new byte[] {  }, "");
                        break;
                    default:
                        eventSuffix = StringDecoder.decode(new byte[] {  }, "");
                        break;
                }

                analytics.logEvent(eventName(eventSuffix), bundle);

                if (debug) {
                    Log.v(TAG, StringDecoder.decode(new byte[] {  }, "") + eventSuffix);
                }
            }
        }
    }

    public void trackRevenueJson(String revenueJson) {
        if (!isEnabled()) return;
        // onUpdateLtv24HJson must have stored a non-empty JSON first; revenue that arrives earlier
        // is dropped, not queued.
        if (TextUtils.isEmpty(this.ltvJson)) {
            return;
        }

        try {
            JSONObject obj = new JSONObject(revenueJson);
            double revenue = obj.getDouble(StringDecoder.decode(new byte[] {  }, ""));
            // Zero or negative revenue is ignored, so totals only grow between rollovers.
            if (revenue > 0) {
                onRevenue(revenue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Until this sets analytics, both event senders return without logging.
     */
    public void init() {
        if (!isEnabled()) {
            Log.v(TAG, StringDecoder.decode(new byte[] {  }, ""));
            return;
        }

        analytics = FirebaseAnalytics.getInstance(AppInitializer.getContext());
        debug = (AppInitializer.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void onUpdateLtv24HJson(String json) {
        if (!isEnabled()) {
            return;
        }

        if (debug) {
            Log.v(TAG, StringDecoder.decode(new byte[] {  }, "") + json);
        }

        // Empty input or one decoded sentinel string leaves the previous JSON and thresholds in
        // place.
        if (TextUtils.isEmpty(json) || TextUtils.equals(json, StringDecoder.decode(new byte[] {  }, ""))) {
            return;
        }

        // Stored before parsing, so tracking becomes active even if parseThresholds fails and
        // keeps the old thresholds.
        this.ltvJson = json;
        parseThresholds(json);
    }

}
