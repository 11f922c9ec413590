package events;

import org.json.JSONObject;

// A counter raised by a weight (Analytics.logCountEvent / logUserEvent).
public class CountEvent implements Callback {
    private final String event;
    private final int weight;

    public CountEvent(String event, int weight) {
        this.event = event;
        this.weight = weight;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("event", event);
            json.put("weight", weight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
