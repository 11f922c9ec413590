/*
 * A predicate that keeps a ReportSender only when the sender's enabled check accepts the
 * TraceConfig captured at construction, which is the same pattern as the collector filter.
 */
package trace.plugin;

import app.tracing.config.TraceConfig;

import com.alrebex.trace.sender.ReportSender;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class SenderEnabledFilter extends Lambda<Boolean> implements Function1<ReportSender, Boolean> {

    public final TraceConfig config;

    @Override
    @androidx.annotation.NonNull
    public final Boolean invoke(@androidx.annotation.NonNull ReportSender it) {
        // A null sender fails here, before its enabled method is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.enabled(config);
    }

    public SenderEnabledFilter(TraceConfig traceConfig) {
        super(1);
        this.config = traceConfig;
    }
}
