/*
 * Sends one event as a single-element JSON array, with the first extras map merged into the
 * request parameters. RetryCallback handles the reply, and an exception here stores the event for
 * a later batch upload.
 */
package app.analytics;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import common.JsonHelper;
import net.HttpClient;
import com.alrebex.SdkConfig.DebugFlags;

class EventSendTask implements Runnable {

    final String key;
    final JSONObject value;
    final Map[] extras;

    EventSendTask(String key, JSONObject value, Map[] extras) {
        this.key = key;
        this.value = value;
        this.extras = extras;
    }

    @Override
    public void run() {
        try {
            JSONObject wrapped = AnalyticsLogger.wrapEvent(key, value);
            JSONArray ja = new JSONArray();
            ja.put(wrapped);
            Map<String, Object> params = JsonHelper.instance.toParams(ja.toString());
            // Only extras[0] is read, and its keys overwrite same-named keys produced by toParams.
            if (extras != null && extras.length > 0) {
                Map<String, Object> ext = extras[0];
                if (ext != null && ext.size() > 0) {
                    Set<String> keySet = ext.keySet();
                    for (String k : keySet) {
                        params.put(k, ext.get(k));
                    }
                }
            }
            HttpClient.send("https://sdk-stat.example/sdk_analytics", params, new RetryCallback(this));
        } catch (Exception e) {
            if (DebugFlags.debug) e.printStackTrace();
            // saveEvent does nothing if init has not set logFile, so the event is dropped in that
            // case.
            AnalyticsLogger.saveEvent(key, value);
        }
    }

}
