/*
 * Collects device, app and crash-report fields into a flat parameter map for an upload request.
 * `buildParams` reads most values from the given `CrashReportData` and a few from the platform's
 * `Build` constants and the `Context`. `buildParamsWithMessage` starts from that map and adds the
 * message text the caller supplies. `readCustomData` pulls single values out of the report's
 * custom-data field, which holds JSON. The class keeps no state beyond its singleton and
 * constants, so calls can run in any order.
 */
package crash.report;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import tracer.ReportField;
import tracedata.CrashReportData;

public final class CrashReportParams {

    @NotNull
    public static final CrashReportParams INSTANCE = new CrashReportParams();

    @NotNull
    public static final String placeholderB = "";

    @NotNull
    public static final String placeholderC = "";

    private CrashReportParams() {}

    /**
     * Parses the report's custom-data value as a JSON object and returns the string stored under
     * `key`. Per `org.json`, `optString` gives an empty string when the key is absent, and a parse
     * failure also yields an empty string, so callers never receive null from here.
     */
    private final String readCustomData(String key, CrashReportData crashReportData) {
        String optString;
        try {
            // If the stored value is null, `String.valueOf` turns it into the text "null". That
            // text is not a JSON object, so the `JSONObject` constructor throws and the catch
            // below returns "".
            String customData = String.valueOf(crashReportData.getValue(ReportField.CUSTOM_DATA.toString()));
            optString = new JSONObject(customData).optString(key);
            Intrinsics.checkNotNullExpressionValue(optString, "customDataJSON.optString(key)");
        } catch (JSONException e) {
            optString = "";
        }
        return optString;
    }

    @NotNull
    public final Map<String, Object> buildParamsWithMessage(@NotNull Context context, @NotNull CrashReportData crashReportData, @NotNull String message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(crashReportData, "crashReportData");
        Intrinsics.checkNotNullParameter(message, "message");
        // Reuses the base map and adds two more entries. This works because `buildParams` returns
        // a new mutable `HashMap` on every call.
        Map<String, Object> build = buildParams(context, crashReportData);
        build.put("message", message);
        build.put("unit_id", "");
        return build;
    }

    @NotNull
    public final Map<String, Object> buildParams(@NotNull Context context, @NotNull CrashReportData crashReportData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(crashReportData, "crashReportData");
        // `HashMap` accepts null values, so fields missing from the report are stored as null
        // rather than skipped.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("system", "1");
        hashMap.put("", Build.VERSION.RELEASE);
        hashMap.put("app_pname", context.getPackageName());
        hashMap.put("app_vn", crashReportData.getField(ReportField.APP_VERSION_NAME));
        hashMap.put("app_vc", crashReportData.getField(ReportField.APP_VERSION_CODE));
        hashMap.put("direction", crashReportData.getField(ReportField.DIRECTION));
        hashMap.put("brand", crashReportData.getField(ReportField.BRAND));
        hashMap.put("model", crashReportData.getField(ReportField.PHONE_MODEL));
        hashMap.put("adid", crashReportData.getField(ReportField.USER_ID));
        hashMap.put(placeholderB, "");
        hashMap.put(placeholderB, "");
        hashMap.put("network", crashReportData.getField(ReportField.NETWORK));
        hashMap.put("language", crashReportData.getField(ReportField.LANGUAGE));
        hashMap.put("timezone", crashReportData.getField(ReportField.TIMEZONE));
        hashMap.put("", crashReportData.getField(ReportField.USER_AGENT));
        hashMap.put("sdkversion", INSTANCE.readCustomData("", crashReportData));
        hashMap.put("screen_size", crashReportData.getField(ReportField.DISPLAY));
        hashMap.put(placeholderB, "");
        hashMap.put("", "");
        hashMap.put("", "");
        hashMap.put("app_bundle_name", crashReportData.getField(ReportField.APP_NAME));
        hashMap.put("device_vendor", Build.MANUFACTURER);
        hashMap.put("", "");
        hashMap.put("appid", INSTANCE.readCustomData("", crashReportData));
        return hashMap;
    }
}
