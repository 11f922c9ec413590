// Stand-in for the in-house RXTrace library's report sender factory.
package com.alrebex.trace.sender;

import android.content.Context;

import app.tracing.config.TraceConfig;

public interface ReportSender {
    SenderBase create(Context context, TraceConfig config);

    boolean enabled(TraceConfig config);

    // Kotlin's holder of the interface's default bodies.
    final class DefaultImpls {
        public static boolean enabled(ReportSender sender, TraceConfig config) {
            return true;
        }
    }
}
