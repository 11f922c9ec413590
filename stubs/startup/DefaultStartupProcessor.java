// Stand-in for the in-house RXTrace library's built-in startup processor.
package startup;

import app.tracing.config.TraceConfig;

import trace.plugin.TracePlugin;

public final class DefaultStartupProcessor implements StartupProcessor {
    @Override
    public boolean enabled(TraceConfig config) {
        return TracePlugin.Defaults.enabled(this, config);
    }
}
