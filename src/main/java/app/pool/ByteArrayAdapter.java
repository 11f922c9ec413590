/*
 * Describes byte[] to an ArrayAdapter user: size is the array length, new arrays come from new
 * byte[size], and each element counts as one byte, under the name ByteArrayPool.
 */
package app.pool;

public final class ByteArrayAdapter implements ArrayAdapter<byte[]> {

    private static final String POOL_NAME;

    @Override
    public int getSize(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int size) {
        return new byte[size];
    }

    @Override
    public String getName() {
        return POOL_NAME;
    }

    @Override
    public int getElementSize() {
        return 1;
    }

    static {
        POOL_NAME = "ByteArrayPool";
    }
}
