// Stand-in for the in-house RXTrace library's crash report: field values by name, printable as JSON.
package tracedata;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import tracer.ReportField;

public final class CrashReportData {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(ReportField field, Object value) {
        values.put(field.toString(), value);
    }

    public Object getValue(String key) {
        return values.get(key);
    }

    public Object getField(ReportField field) {
        return values.get(field.toString());
    }

    public String toJson() {
        return new JSONObject(values).toString();
    }
}
