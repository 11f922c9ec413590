package app.cache;

// Something that takes a fresh value for the data it serves.
public interface Loader<T> {
    void update(T data);
}
