/*
 * Kotlin `Function0` that returns the `TraceSenderFactory` class. `TraceTool.init` passes it to
 * the config builder so the framework can find the sender type.
 */
package crash.report;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class TraceSenderFactoryProvider extends Lambda<Class<TraceSender.TraceSenderFactory>> implements kotlin.jvm.functions.Function0<Class<TraceSender.TraceSenderFactory>> {
    public static final TraceSenderFactoryProvider INSTANCE = new TraceSenderFactoryProvider();

    TraceSenderFactoryProvider() {
        // Arity 0 matches `Function0`, which takes no arguments.
        super(0);
    }

    @Override
    @NotNull
    public final Class<TraceSender.TraceSenderFactory> invoke() {
        return TraceSender.TraceSenderFactory.class;
    }
}
