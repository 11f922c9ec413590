package app.lz.parse;

import app.lz.output.BitOutput;

/**
 * A run of input bytes written as 8-bit values after a header: code 31, then the length in 5 bits.
 * A run of 32 to 62 bytes gets a second header before byte 31; a longer run has one header with a
 * 16-bit field holding the length minus 31.
 */
final class BackRefToken extends Token {
    private final int from;
    private final int length;

    BackRefToken(Token previous, int from, int length) {
        super(previous);
        this.from = from;
        this.length = length;
    }

    @Override
    void writeTo(BitOutput output, byte[] input) {
        for (int i = 0; i < length; i++) {
            if (i == 0 || (i == 31 && length <= 62)) {
                output.appendBits(31, 5);
                if (length > 62) {
                    output.appendBits(length - 31, 16);
                } else if (i == 0) {
                    output.appendBits(Math.min(length, 31), 5);
                } else {
                    output.appendBits(length - 31, 5);
                }
            }
            output.appendBits(input[from + i] & 0xff, 8);
        }
    }
}
