package app.callback;

/**
 * Supplies a value of type {@code T}.
 */
public interface Supplier<T> {

    /**
     * @return 拿到东西
     */
    T get();
}
