// Stand-in for the in-house RXTrace library's network collector: the type of the active network.
package com.alrebex.trace.collector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.tracing.config.TraceConfig;

import tracedata.CrashReportData;
import tracer.ReportField;

public final class NetworkCollector implements Collector {
    @Override
    public void collect(Context context, TraceConfig config, Throwable error, CrashReportData data) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        data.put(ReportField.NETWORK, info == null ? "none" : info.getTypeName());
    }
}
