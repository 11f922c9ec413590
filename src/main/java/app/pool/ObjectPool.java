package app.pool;

public interface ObjectPool {

    /**
     * 64 * 1024 = 65536; as an interface field it is implicitly public static final.
     */
    int SIZE_LIMIT = 64 * 1024;

    void trimMemory(int level);

    void clearMemory();

    <T> T get(int size, Class<T> pool);

    <T> void put(T pool);

    @Deprecated
    <T> void put(T pool, Class<T> clazz);

    <T> T getDirty(int size, Class<T> pool);

}
