/*
 * Entry point that starts the tracing framework with `TraceSender` registered and forwards custom
 * key/value data to it. Both calls catch every `Throwable` and only log it, so a failure never
 * reaches the host app.
 */
package crash.report;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import app.util4.Logger2;
import app.tracing.config.TraceConfigBuilder;
import tracer.TraceManager;

public final class TraceTool {

    @NotNull
    public static final TraceTool INSTANCE = new TraceTool();

    private TraceTool() {}

    public final void init(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        try {
            // Builds an enabled config that has the sender provider as its report sender. Catching
            // `Throwable` also covers linkage errors raised when the framework's classes cannot be
            // loaded.
            TraceManager.init$default(application, new TraceConfigBuilder().setEnabled(true).addReportSender(TraceSenderFactoryProvider.INSTANCE).getConfig(), false, 4, null);
        } catch (Throwable e) {
            Logger2.debug(Logger2.INSTANCE, "TraceTool#init RXTrace library of this ad type is missing", null, 2, null);
        }
    }

    public final void setCustomData(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            // Failures here are logged and ignored, so lost custom data goes unreported.
            TraceManager.INSTANCE.setCustomData(key, value);
        } catch (Throwable e) {
            Logger2.debug(Logger2.INSTANCE, "", null, 2, null);
        }
    }
}
