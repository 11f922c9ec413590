// Stand-in for the in-house RXTrace library's application collector: app name and version.
package com.alrebex.trace.collector;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.tracing.config.TraceConfig;

import tracedata.CrashReportData;
import tracer.ReportField;

public final class ApplicationCollector implements Collector {
    @Override
    public void collect(Context context, TraceConfig config, Throwable error, CrashReportData data) {
        data.put(ReportField.APP_NAME, String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            data.put(ReportField.APP_VERSION_NAME, info.versionName);
            data.put(ReportField.APP_VERSION_CODE, info.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
