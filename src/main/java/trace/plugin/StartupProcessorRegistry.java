/*
 * Holds the built-in startup processors, created lazily by StartupProcessorsProvider, and returns
 * those whose enabled check accepts the given TraceConfig. When verbose logging is on, it logs
 * each processor it keeps or skips.
 */
package trace.plugin;

import app.tracing.config.TraceConfig;

import startup.StartupProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.Logger;

/**
 * Registry for StartupProcessors
 */

public final class StartupProcessorRegistry implements PluginRegistry<StartupProcessor> {

    /**
     * Built once, on first access, and reused across calls to collect.
     */
    @androidx.annotation.NonNull
    private final Lazy startupProcessors = LazyKt.lazy(StartupProcessorsProvider.INSTANCE);

    public final List<StartupProcessor> getStartupProcessors() {
        return (List) this.startupProcessors.getValue();
    }

    /**
     * Get all StartupProcessors
     *
     * @param config config to initiate StartupProcessor
     * @return all enabled StartupProcessors
     */
    @Override
    @androidx.annotation.NonNull
    public List<StartupProcessor> collect(@androidx.annotation.NonNull TraceConfig config) {
        // The config is checked for null, but unlike the other registries, it contributes no
        // processors of its own.
        Intrinsics.checkNotNullParameter(config, "config");

        // A new list on each call, holding only the enabled built-ins in provider order.
        List<StartupProcessor> list = new ArrayList<>();
        Iterator<StartupProcessor> it = this.getStartupProcessors().iterator();
        while (it.hasNext()) {
            StartupProcessor startupProcessor = it.next();
            // Enablement is asked of each processor itself, using the same config for all of them.
            if (startupProcessor.enabled(config)) {
                if (Logger.enabled) {
                    Logger.verboseLog.log(
                            Logger.tag,
                            "Loaded StartupProcessor " + startupProcessor.getClass().getSimpleName() + " of type " + startupProcessor.getClass().getName());
                }
                list.add(startupProcessor);
            } else if (Logger.enabled) {
                Logger.verboseLog.log(
                        Logger.tag,
                        "Ignoring disabled StartupProcessor " + startupProcessor.getClass().getSimpleName() + " of type " + startupProcessor.getClass().getName());
            }
        }
        return list;
    }

}
