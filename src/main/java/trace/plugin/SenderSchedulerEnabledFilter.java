/*
 * A predicate that keeps a SenderScheduler only when the scheduler's enabled check accepts the
 * captured TraceConfig. SenderSchedulerRegistry.collect passes it to filterSenderSchedulers.
 */
package trace.plugin;

import app.tracing.config.TraceConfig;

import scheduler.SenderScheduler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/**
 * Filter only schedulers which enabled
 */
public final class SenderSchedulerEnabledFilter extends Lambda<Boolean> implements Function1<SenderScheduler, Boolean> {

    public final TraceConfig config;

    @Override
    @androidx.annotation.NonNull
    public final Boolean invoke(@androidx.annotation.NonNull SenderScheduler it) {
        // A null scheduler fails here, before its enabled method is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.enabled(config);
    }

    public SenderSchedulerEnabledFilter(TraceConfig traceConfig) {
        super(1);
        this.config = traceConfig;
    }
}
