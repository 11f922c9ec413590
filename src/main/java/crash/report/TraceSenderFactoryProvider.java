package crash.report;

import core.types.M_2;

import Eh.d_2;

final class TraceSenderFactoryProvider extends M_2<Class<TraceSender.TraceSenderFactory>> implements ih.a_2<Class<TraceSender.TraceSenderFactory>> {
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
