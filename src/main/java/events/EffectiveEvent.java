package events;

import org.json.JSONObject;

// The "effective user" mark (Analytics.logEffective); it carries no parameters.
public class EffectiveEvent implements Callback {
    @Override
    public JSONObject toJSONObject() {
        return new JSONObject();
    }
}
