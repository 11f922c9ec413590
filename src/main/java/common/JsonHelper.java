package common;

import java.util.HashMap;
import java.util.Map;

// Turns an event log JSON array into the form parameters of an upload to the SDK analytics server.
public class JsonHelper {
    public static final JsonHelper instance = new JsonHelper();

    public Map<String, Object> toParams(String json) {
        Map<String, Object> params = new HashMap<>();
        params.put("message", json);
        return params;
    }
}
