/*
 * Does the same for int[] under the name IntegerArrayPool: length is the size, and each element
 * counts as four bytes, so a 256-element array corresponds to 1024 bytes.
 */
package app.pool;

public final class IntArrayAdapter implements ArrayAdapter<int[]> {

    private static final String POOL_NAME;

    @Override
    public int getSize(int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(int size) {
        return new int[size];
    }

    @Override
    public String getName() {
        return POOL_NAME;
    }

    @Override
    public int getElementSize() {
        return 4;
    }

    static {
        POOL_NAME = "IntegerArrayPool";
    }

}
