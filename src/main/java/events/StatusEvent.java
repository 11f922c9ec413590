package events;

import org.json.JSONObject;

// A user status and its info (Analytics.logStatusEvent / logUserStatus).
public class StatusEvent implements Callback {
    private final String status;
    private final String info;

    public StatusEvent(String status, String info) {
        this.status = status;
        this.info = info;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("info", info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
