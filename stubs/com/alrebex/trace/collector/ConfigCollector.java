// Stand-in for the in-house RXTrace library's configuration collector: device, orientation, screen, language, time zone.
package com.alrebex.trace.collector;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import app.tracing.config.TraceConfig;

import java.util.TimeZone;

import tracedata.CrashReportData;
import tracer.ReportField;

public final class ConfigCollector implements Collector {
    @Override
    public void collect(Context context, TraceConfig config, Throwable error, CrashReportData data) {
        Configuration configuration = context.getResources().getConfiguration();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        data.put(ReportField.BRAND, Build.BRAND);
        data.put(ReportField.PHONE_MODEL, Build.MODEL);
        data.put(ReportField.DIRECTION, configuration.orientation);
        data.put(ReportField.DISPLAY, metrics.widthPixels + "x" + metrics.heightPixels);
        data.put(ReportField.LANGUAGE, configuration.getLocales().get(0).toString());
        data.put(ReportField.TIMEZONE, TimeZone.getDefault().getID());
        data.put(ReportField.USER_AGENT, System.getProperty("http.agent"));
    }
}
