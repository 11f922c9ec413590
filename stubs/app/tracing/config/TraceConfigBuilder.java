// Stand-in for the in-house RXTrace library's configuration builder.
package app.tracing.config;

import com.alrebex.trace.sender.ReportSender;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TraceConfigBuilder {
    private boolean enabled;
    private final List<Class<? extends ReportSender>> reportSenders = new ArrayList<>();

    public TraceConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TraceConfigBuilder addReportSender(Function0<? extends Class<? extends ReportSender>> sender) {
        reportSenders.add(sender.invoke());
        return this;
    }

    public TraceConfig getConfig() {
        return new TraceConfig(enabled, reportSenders);
    }
}
