// Stand-in for the in-house RXTrace library's session collector; none of its fields is read by the app's report.
package com.alrebex.trace.collector;

import android.content.Context;

import app.tracing.config.TraceConfig;

import tracedata.CrashReportData;

public final class SessionCollector implements Collector {
    @Override
    public void collect(Context context, TraceConfig config, Throwable error, CrashReportData data) {
    }
}
