package trace.plugin;

import app.tracing.config.TraceConfig;

import java.io.Serializable;
import java.util.List;

/**
 * Generic plugin registry, can be used to filter plugins which enabled
 */
public interface PluginRegistry<T extends TracePlugin> extends Serializable {

    /**
     * Get all enabled plugins according to {@link TraceConfig}
     *
     * @param config The configuration to use to initiate plugins
     * @return all enabled plugins according to {@link TraceConfig}
     */
    @androidx.annotation.NonNull
    List<T> collect(@androidx.annotation.NonNull TraceConfig config);
}
