package events;

import org.json.JSONObject;

// A named event with a user count (Analytics.logNamedEvent).
public class NamedEvent implements Callback {
    private final String event;
    private final String count;

    public NamedEvent(String event, String count) {
        this.event = event;
        this.count = count;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("event", event);
            json.put("count", count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
