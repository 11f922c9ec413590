package crash.report;

import android.app.Application;

import core.types.K_2;

import org.jetbrains.annotations.NotNull;
import app.util4.Logger2;
import app.tracing.config.TraceConfigBuilder;
import tracer.TraceManager;

public final class TraceTool {

    @NotNull
    public static final TraceTool INSTANCE = new TraceTool();

    private TraceTool() {}

    public final void init(@NotNull Application application) {
        K_2.u(application, "context");
        try {
            TraceManager.init$default(application, new TraceConfigBuilder().setEnabled(true).addReportSender(TraceSenderFactoryProvider.INSTANCE).getConfig(), false, 4, null);
        } catch (Throwable e) {
            Logger2.debug(Logger2.INSTANCE, "TraceTool#init RXTrace library of this ad type is missing", null, 2, null);
        }
    }

    public final void setCustomData(@NotNull String key, @NotNull String value) {
        K_2.u(key, "key");
        K_2.u(value, "value");
        try {
            TraceManager.INSTANCE.setCustomData(key, value);
        } catch (Throwable e) {
            Logger2.debug(Logger2.INSTANCE, "", null, 2, null);
        }
    }
}
