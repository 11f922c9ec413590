package events;

import org.json.JSONObject;

// A user invite: its type and the player's name (Analytics.logUserInvite).
public class InviteEvent implements Callback {
    private final String type;
    private final String player;

    public InviteEvent(String type, String player) {
        this.type = type;
        this.player = player;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("player", player);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
