/*
 * Tokens form an immutable backward-linked chain. add and addByteRun return a new token pointing
 * at this one, so parse states can share earlier tokens.
 */
package app.lz.parse;

import app.lz.output.BitOutput;

abstract class Token {
    static final Token EMPTY = new SymbolToken(null, 0, 0);

    /**
     * This is null only at the EMPTY root, where ParseState.encode's walk back stops.
     */
    private final Token previous;

    Token(Token previous) {
        this.previous = previous;
    }

    final Token getPrevious() {
        return previous;
    }

    final Token addByteRun(int from, int length) {
        return new BackRefToken(this, from, length);
    }

    final Token add(int value, int bits) {
        return new SymbolToken(this, value, bits);
    }

    abstract void writeTo(BitOutput output, byte[] input);
}
