package events;

import java.util.Map;

import org.json.JSONObject;

// An event with a map of parameters (Analytics.sendMapEvent).
public class MapEvent implements Callback {
    private final String event;
    private final Map<String, Object> params;

    public MapEvent(String event, Map<String, Object> params) {
        this.event = event;
        this.params = params;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("event", event);
            json.put("params", params == null ? new JSONObject() : new JSONObject(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
