/*
 * Holds the built-in sender schedulers, which SenderSchedulersProvider creates on first access,
 * and returns those enabled for a TraceConfig. collect puts the schedulers supplied by the config
 * first and the enabled built-ins after them. filterSenderSchedulers applies any predicate to the
 * built-ins and, when verbose logging is on, logs each one it keeps or skips.
 */
package trace.plugin;

import app.tracing.config.TraceConfig;

import scheduler.SenderScheduler;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import logging.Logger;

/**
 * Registry for ALL senderScheduler
 */
public final class SenderSchedulerRegistry implements PluginRegistry<SenderScheduler> {

    /**
     * The list is built once, on first access, and then shared by every collect call on this
     * registry.
     */
    @androidx.annotation.NonNull
    private final Lazy senderSchedulers = LazyKt.lazy(SenderSchedulersProvider.INSTANCE);

    public final List<SenderScheduler> getSenderSchedulers() {
        return (List) this.senderSchedulers.getValue();
    }

    /**
     * Get all enabled sender schedulers, initiated with given {@link TraceConfig}
     *
     * @param config config to initiate sender schedulers
     * @return all enabled senderSchedulers
     */
    @Override
    @androidx.annotation.NonNull
    public List<SenderScheduler> collect(@androidx.annotation.NonNull TraceConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // The config's schedulers come first and are never filtered. Duplicates are kept, and
        // toList returns a new list.
        return CollectionsKt.toList(CollectionsKt.plus(
                config.getSenderSchedulers(),
                this.filterSenderSchedulers(new SenderSchedulerEnabledFilter(config))));
    }

    /**
     * Filter senderSchedulers base on filter rule (filter) and write logs
     */
    public final List<SenderScheduler> filterSenderSchedulers(Function1<? super SenderScheduler, Boolean> filter) {
        List<SenderScheduler> list = new ArrayList<>();
        for (SenderScheduler senderScheduler : getSenderSchedulers()) {
            // A null Boolean from the predicate would throw NullPointerException when it is
            // unboxed here.
            if (filter.invoke(senderScheduler)) {
                if (Logger.enabled) {
                    Logger.verboseLog.log(
                            Logger.tag,
                            "Loaded senderScheduler " + senderScheduler.getClass().getSimpleName() + " of type " + senderScheduler.getClass().getName());
                }
                list.add(senderScheduler);
            } else if (Logger.enabled) {
                Logger.verboseLog.log(
                        Logger.tag,
                        "Ignoring disabled senderScheduler " + senderScheduler.getClass().getSimpleName() + " of type " + senderScheduler.getClass().getName());
            }
        }
        return list;
    }

}
