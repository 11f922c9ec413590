// Stand-in for the in-house RXTrace library's built-in sender schedulers.
package scheduler;

import app.tracing.config.TraceConfig;

import trace.plugin.TracePlugin;

public final class SenderSchedulers {
    public static final class Default implements SenderScheduler {
        @Override
        public boolean enabled(TraceConfig config) {
            return TracePlugin.Defaults.enabled(this, config);
        }
    }
}
