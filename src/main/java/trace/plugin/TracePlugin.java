package trace.plugin;

import app.tracing.config.TraceConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Interface which all plugins {@link TracePlugin} should implement.
 */
public interface TracePlugin {

    /**
     * Used for plugin to determine whether it should be initialized or not.
     *
     * @return whether the plugin should be initialized or not.
     */
    boolean enabled(@androidx.annotation.NonNull TraceConfig config);

    /**
     * This default rejects a null config and otherwise enables every plugin. It never looks at the
     * plugin.
     */
    final class Defaults {
        /**
         * The default of enabled method which plugins can use to use default filter rule
         * or maybe override filter rule with their own
         */
        public static boolean enabled(@androidx.annotation.NonNull TracePlugin plugin, @androidx.annotation.NonNull TraceConfig config) {
            Intrinsics.checkNotNullParameter(config, "config");
            return true;
        }
    }

}
