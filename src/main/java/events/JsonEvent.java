package events;

import org.json.JSONObject;

// An event whose parameters the caller gives as JSON (Analytics.logNormal, logJson).
public class JsonEvent implements Callback {
    private final String event;
    private final JSONObject params;

    public JsonEvent(String event, JSONObject params) {
        this.event = event;
        this.params = params;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("event", event);
            json.put("params", params == null ? new JSONObject() : params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
