package app.lz.output;

import com.google.zxing.common.BitArray;

/** Growing sequence of bits that parse tokens are written to, most significant bit first. */
public final class BitOutput {
    private final BitArray bits = new BitArray();

    public void appendBits(int value, int numBits) {
        bits.appendBits(value, numBits);
    }

    public int getSize() {
        return bits.getSize();
    }

    public boolean get(int index) {
        return bits.get(index);
    }
}
