package callback;

import org.json.JSONObject;

// One analytics event's payload: the queue (analytics.RequestState) asks it for its JSON when the batch is sent.
public interface Callback {
    JSONObject toJSONObject();
}
