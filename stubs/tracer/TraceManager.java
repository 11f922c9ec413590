// Stand-in for the in-house RXTrace library's entry: once initialised, an uncaught exception is turned into a crash
// report by the enabled collectors and handed to every enabled report sender, then to the handler that was there before.
package tracer;

import android.app.Application;

import app.tracing.config.TraceConfig;

import com.alrebex.trace.collector.Collector;
import com.alrebex.trace.sender.ReportSender;

import org.json.JSONObject;

import trace.plugin.CollectorRegistry;
import tracedata.CrashReportData;

public final class TraceManager {
    public static final TraceManager INSTANCE = new TraceManager();

    private final JSONObject customData = new JSONObject();

    private TraceManager() {
    }

    // Kotlin's default-argument form of init(application, config, checkReportsOnApplicationStart = true).
    public static void init$default(Application application, TraceConfig config, boolean checkReports, int mask, Object marker) {
        INSTANCE.init(application, config);
    }

    public void init(final Application application, final TraceConfig config) {
        if (!config.getEnabled()) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                report(application, config, error);
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            }
        });
    }

    void report(Application application, TraceConfig config, Throwable error) {
        CrashReportData data = new CrashReportData();
        for (Collector collector : new CollectorRegistry().collect(config)) {
            collector.collect(application, config, error, data);
        }
        synchronized (customData) {
            data.put(ReportField.CUSTOM_DATA, customData.toString());
        }
        for (Class<? extends ReportSender> type : config.getReportSenders()) {
            try {
                ReportSender sender = type.getDeclaredConstructor().newInstance();
                if (sender.enabled(config)) {
                    sender.create(application, config).send(application, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setCustomData(String key, String value) {
        synchronized (customData) {
            try {
                customData.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
