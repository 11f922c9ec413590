/*
 * Sends a crash report to an HTTP analytics endpoint as one POST request. The tracing framework
 * obtains instances through `TraceSenderFactory` and then calls `send`. `send` runs the
 * interface's default `send` first and then initialises `HttpClient` with the context. It then
 * serialises the report into a one-element JSON array, wraps that array's text with the device
 * parameters from `CrashReportParams`, and hands the request to `HttpDispatcher`. Exceptions from
 * either send path propagate unchanged through `rethrow`.
 */
package crash.report;

import android.content.Context;
import android.os.Bundle;

import com.alrebex.trace.sender.ReportSender;
import com.alrebex.trace.sender.SenderBase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.HttpClient;
import network.HttpMethod;

import dispatch.HttpDispatcher;
import dispatch.HttpRequest;

import org.jetbrains.annotations.NotNull;
import app.util4.Logger2;
import app.tracing.config.TraceConfig;
import tracedata.CrashReportData;

public final class TraceSender implements SenderBase {

    @NotNull
    public static final Companion companion = new Companion(null);

    @NotNull
    private final Context context;

    @NotNull
    private final TraceConfig traceConfig;

    @NotNull
    private static final String TAG = "RX_CRASH";

    /**
     * Factory that the framework reaches through `TraceSenderFactoryProvider`. `create` builds a
     * new sender for each call, and `enabled` defers to the interface's default rule.
     */
    public static final class TraceSenderFactory implements ReportSender {
        @Override
        @NotNull
        public SenderBase create(@NotNull Context context, @NotNull TraceConfig traceConfig) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(traceConfig, "config");
            return new TraceSender(context, traceConfig);
        }

        @Override
        public boolean enabled(@NotNull TraceConfig traceConfig) {
            return ReportSender.DefaultImpls.enabled(this, traceConfig);
        }
    }

    public TraceSender(@NotNull Context context, @NotNull TraceConfig traceConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(traceConfig, "config");
        this.context = context;
        this.traceConfig = traceConfig;
    }

    /**
     * Wraps the whole report as a single array item. If the report's JSON cannot be parsed, the
     * error is only logged and an empty array is returned, so `send` still posts the message "[]".
     */
    private final JSONArray buildReportArray(CrashReportData crashReportData) {
        JSONArray reportArray = new JSONArray();
        try {
            reportArray.put(buildReportItem(new JSONObject(crashReportData.toJson())));
        } catch (JSONException e) {
            Logger2.debug(Logger2.INSTANCE, "RXTrace create buried report message error cause by " + e, null, 2, null);
        }
        return reportArray;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void sendWithExtras(@NotNull Context context, @NotNull CrashReportData crashReportData, @NotNull Bundle bundle) {
        try {
            SenderBase.DefaultImpls.sendWithExtras(this, context, crashReportData, bundle);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void send(@NotNull Context context, @NotNull CrashReportData errorContent) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(errorContent, "errorContent");
            SenderBase.DefaultImpls.send(this, context, errorContent);
            HttpClient.init(context);
            // Each send builds a new request. The report itself travels as the `message`
            // parameter, not as a raw body.
            HttpRequest httpRequest = new HttpRequest("https://sdk-stat.example/sdk_analytics", HttpMethod.POST);
            JSONArray reportArray = buildReportArray(errorContent);
            String message = reportArray.toString();
            Intrinsics.checkNotNullExpressionValue(message, "message.toString()");
            httpRequest.setParams(CrashReportParams.INSTANCE.buildParamsWithMessage(context, errorContent, message));
            HttpDispatcher.INSTANCE.send(httpRequest);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds an item of the form {"key": TAG, "value": "<report JSON as a string>"}. The report is
     * re-serialised to a string, so the receiver sees escaped JSON text rather than a nested
     * object.
     */
    private final JSONObject buildReportItem(JSONObject jsonObject) throws JSONException {
        JSONObject reportItem = new JSONObject();
        reportItem.put("key", TAG);
        if (jsonObject != null) {
            reportItem.put("value", new JSONObject(jsonObject.toString()).toString());
        }
        return reportItem;
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any throwable is thrown as is. Callers write `throw
        // rethrow(...)` only so the compiler sees the path end.
        throw (T) thrown;
    }
}
