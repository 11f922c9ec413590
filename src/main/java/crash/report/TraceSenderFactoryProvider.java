package crash.report;

import kotlin.jvm.internal.Lambda;

import Eh.d_2;

final class TraceSenderFactoryProvider extends Lambda<Class<TraceSender.TraceSenderFactory>> implements kotlin.jvm.functions.Function0<Class<TraceSender.TraceSenderFactory>> {
    public static final TraceSenderFactoryProvider INSTANCE = new TraceSenderFactoryProvider();

    TraceSenderFactoryProvider() {
        super(0);
    }

    @Override
    @d_2
    public final Class<TraceSender.TraceSenderFactory> invoke() {
        return TraceSender.TraceSenderFactory.class;
    }
}
