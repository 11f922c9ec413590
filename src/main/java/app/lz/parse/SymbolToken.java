package app.lz.parse;

import app.lz.output.BitOutput;

/** A fixed code of the given bit width. */
final class SymbolToken extends Token {
    private final int value;
    private final int bits;

    SymbolToken(Token previous, int value, int bits) {
        super(previous);
        this.value = value;
        this.bits = bits;
    }

    @Override
    void writeTo(BitOutput output, byte[] input) {
        output.appendBits(value, bits);
    }
}
