/*
 * Declares a pool of typed objects, fetched by size and class, and fixes SIZE_LIMIT at 64 * 1024 =
 * 65536.
 */
package app.pool;

public interface ObjectPool {

    int SIZE_LIMIT = 64 * 1024;

    void trimMemory(int level);

    void clearMemory();

    <T> T get(int size, Class<T> arrayClass);

    <T> void put(T array);

    @Deprecated
    <T> void put(T array, Class<T> arrayClass);

    <T> T getDirty(int size, Class<T> arrayClass);

}
