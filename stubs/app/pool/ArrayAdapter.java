// Stand-in for Glide's ArrayAdapterInterface (shaded into app.pool): describes one primitive array type for an array pool.
package app.pool;

public interface ArrayAdapter<T> {

    String getName();

    int getSize(T array);

    T newArray(int length);

    int getElementSize();
}
