package reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Creates instances of classes that have no no-arg constructor, without running any constructor.
public final class ReflectionFactory {
    public static final Companion Companion = new Companion();

    private final Object unsafe;
    private final Method allocateInstance;

    private ReflectionFactory() throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        unsafe = field.get(null);
        allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
    }

    public <T> T newInstance(Class<T> clazz) throws Exception {
        return clazz.cast(allocateInstance.invoke(unsafe, clazz));
    }

    public static final class Companion {
        private Companion() {
        }

        public ReflectionFactory create() throws Exception {
            return new ReflectionFactory();
        }
    }
}
