package app.json;

import android.os.Build;

import com.alrebex.SdkConfig;
import com.alrebex.SdkInfo;

import java.util.HashMap;
import java.util.Map;

// The common info an H5 page can ask the JS bridge for (JavascriptBridge.getBaseInof): the SDK's app id and version, and the device.
public class JsonHelper {
    public static final JsonHelper instance = new JsonHelper();

    public Map<String, Object> data() {
        Map<String, Object> data = new HashMap<>();
        data.put("app_id", SdkInfo.INSTANCE.getSdkId());
        data.put("sdk_ver", SdkConfig.VersionInfo.VERSION_CODE);
        data.put("platform", SdkConfig.VersionInfo.SDK_PLATFORM);
        data.put("os_ver", Build.VERSION.SDK_INT);
        data.put("model", Build.MODEL);
        return data;
    }
}
