// Stand-in for the in-house RXTrace library's crash collector: the stack trace of the uncaught exception.
package com.alrebex.trace.collector;

import android.content.Context;
import android.util.Log;

import app.tracing.config.TraceConfig;

import tracedata.CrashReportData;
import tracer.ReportField;

public final class CrashCollector implements Collector {
    @Override
    public void collect(Context context, TraceConfig config, Throwable error, CrashReportData data) {
        data.put(ReportField.STACK_TRACE, Log.getStackTraceString(error));
    }
}
