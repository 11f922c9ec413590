// Stand-in for the in-house RXTrace library's configuration: whether it runs, its report senders, and the
// collectors and sender schedulers given beside the built-in ones.
package app.tracing.config;

import com.alrebex.trace.collector.Collector;
import com.alrebex.trace.sender.ReportSender;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import scheduler.SenderScheduler;

public final class TraceConfig implements Serializable {
    final boolean enabled;
    final List<Class<? extends ReportSender>> reportSenders;

    TraceConfig(boolean enabled, List<Class<? extends ReportSender>> reportSenders) {
        this.enabled = enabled;
        this.reportSenders = reportSenders;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public List<Class<? extends ReportSender>> getReportSenders() {
        return reportSenders;
    }

    public List<Collector> getCollectors() {
        return new ArrayList<>();
    }

    public List<SenderScheduler> getSenderSchedulers() {
        return new ArrayList<>();
    }
}
