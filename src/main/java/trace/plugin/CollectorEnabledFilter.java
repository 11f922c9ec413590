/*
 * A predicate that keeps a Collector only when the collector's own enabled check accepts the
 * TraceConfig captured at construction. CollectorRegistry.collect passes it to filterCollectors.
 */
package trace.plugin;

import app.tracing.config.TraceConfig;

import com.alrebex.trace.collector.Collector;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/**
 * Filter only collectors which enabled
 */
public final class CollectorEnabledFilter extends Lambda<Boolean> implements Function1<Collector, Boolean> {

    public final TraceConfig config;

    @Override
    @androidx.annotation.NonNull
    public final Boolean invoke(@androidx.annotation.NonNull Collector it) {
        // A null collector fails here, before its enabled method is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.enabled(config);
    }

    public CollectorEnabledFilter(TraceConfig traceConfig) {
        // The argument 1 is the arity that Kotlin's Lambda base expects for a one-argument
        // function.
        super(1);
        this.config = traceConfig;
    }
}
