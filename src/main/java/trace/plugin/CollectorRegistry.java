/*
 * Holds the built-in collectors, which CollectorsProvider creates on first access, and returns
 * those that are enabled for a TraceConfig. collect puts the config's own collectors first and the
 * enabled built-ins after them. filterCollectors applies any predicate to the built-ins and, when
 * verbose logging is on, logs each one it keeps or skips.
 */
package trace.plugin;

import app.tracing.config.TraceConfig;

import com.alrebex.trace.collector.Collector;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import logging.Logger;

/**
 * Registry for ALL collectors
 */
public final class CollectorRegistry implements PluginRegistry<Collector> {

    @androidx.annotation.NonNull
    private final Lazy collectors;

    public CollectorRegistry() {
        // LazyKt.lazy builds the list once, synchronized by default, and every later call reuses
        // the same collector instances.
        this.collectors = LazyKt.lazy(CollectorsProvider.INSTANCE);
    }

    public final List<Collector> getCollectors() {
        return (List) this.collectors.getValue();
    }

    /**
     * Get all enabled collectors, initiated with given {@link TraceConfig}
     *
     * @param config config to initiate collectors
     * @return all enabled collectors
     */
    @Override
    @androidx.annotation.NonNull
    public List<Collector> collect(@androidx.annotation.NonNull TraceConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // The config's collectors come first and the enabled built-ins follow. Duplicates are not
        // removed, and toList returns a new list.
        return CollectionsKt.toList(CollectionsKt.plus(config.getCollectors(), this.filterCollectors(new CollectorEnabledFilter(config))));
    }

    /**
     * Filter collectors base on filter rule (filter) and write logs
     */
    public final List<Collector> filterCollectors(Function1<? super Collector, Boolean> filter) {
        List<Collector> list = new ArrayList<>();
        for (Collector collector : getCollectors()) {
            // The predicate returns a boxed Boolean that is unboxed here, so a null result would
            // throw NullPointerException.
            if (filter.invoke(collector)) {
                if (Logger.enabled) {
                    Logger.verboseLog.log(
                            Logger.tag,
                            "Loaded collector " + collector.getClass().getSimpleName() + " of type " + collector.getClass().getName());
                }
                list.add(collector);
            } else if (Logger.enabled) {
                Logger.verboseLog.log(
                        Logger.tag,
                        "Ignoring disabled collector " + collector.getClass().getSimpleName() + " of type " + collector.getClass().getName());
            }
        }
        return list;
    }

}
