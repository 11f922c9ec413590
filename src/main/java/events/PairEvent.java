package events;

import org.json.JSONObject;

// An event with one text payload (Analytics.logFilteredEvent / logNormal(String,String)).
public class PairEvent implements Callback {
    private final String event;
    private final String payload;

    public PairEvent(String event, String payload) {
        this.event = event;
        this.payload = payload;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("event", event);
            json.put("payload", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
