package request;

import android.content.Context;
import android.os.Build;

import com.alrebex.SdkConfig;
import com.alrebex.SdkInfo;
import com.alrebex.SdkManager;

import org.json.JSONException;
import org.json.JSONObject;

// Builds the JSON bodies the SDK posts to the ad server: the settings request and the ad request.
public final class JsonHelper {
    public static final JsonHelper INSTANCE = new JsonHelper();

    private JsonHelper() {
    }

    // Settings of one unit; an empty unit id asks for the settings of every unit of the app.
    public String buildSettingRequest(String unitId) throws JSONException {
        JSONObject json = base();
        json.put("unit_id", unitId);
        return json.toString();
    }

    public String buildSdkRequest(int adType, String unitId, double ratio) {
        try {
            JSONObject json = base();
            json.put("unit_id", unitId);
            json.put("ad_type", adType);
            json.put("ratio", ratio);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject base() throws JSONException {
        Context context = SdkManager.getInstance().getContext();
        JSONObject json = new JSONObject();
        json.put("app_id", SdkInfo.INSTANCE.getSdkId());
        json.put("sdk_ver", SdkConfig.VersionInfo.VERSION_CODE);
        json.put("platform", SdkConfig.VersionInfo.SDK_PLATFORM);
        json.put("pkg", context.getPackageName());
        json.put("os_ver", Build.VERSION.SDK_INT);
        json.put("model", Build.MODEL);
        return json;
    }
}
