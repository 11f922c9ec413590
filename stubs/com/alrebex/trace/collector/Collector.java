// Stand-in for the in-house RXTrace library's collector: a plugin that writes its fields into a crash report.
package com.alrebex.trace.collector;

import android.content.Context;

import app.tracing.config.TraceConfig;

import trace.plugin.TracePlugin;
import tracedata.CrashReportData;

public interface Collector extends TracePlugin {
    void collect(Context context, TraceConfig config, Throwable error, CrashReportData data);

    @Override
    default boolean enabled(TraceConfig config) {
        return TracePlugin.Defaults.enabled(this, config);
    }
}
