package adcore;

import org.json.JSONObject;

// Result listener of the account core (AdsCore): a success or an error with its message and type, or a JSON result.
public interface AdListener2 {
    void onSuccess(String message, String type);

    void onError(String message, String type);

    void onResult(JSONObject result);
}
