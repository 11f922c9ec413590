package app.lz.parse;

import app.lz.output.BitOutput;
import java.util.Deque;
import java.util.LinkedList;

/**
 * Immutable state of a cost-driven parse: a token chain, the current mode, the length of a pending
 * byte run and the bits spent so far. Every append returns a new state, so earlier states stay
 * valid to compare against.
 */
final class ParseState {
    static final ParseState START = new ParseState(Token.EMPTY, 0, 0, 0);

    private final Token token;
    private final int mode;
    private final int bytes;
    private final int bits;

    private ParseState(Token token, int mode, int bytes, int bits) {
        this.token = token;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    int getBytes() {
        return bytes;
    }

    int getBits() {
        return bits;
    }

    /**
     * A pending byte run is flushed first so that it becomes a token. The chain is then walked
     * backward and reversed, so tokens are written in input order.
     */
    BitOutput encode(byte[] input) {
        ParseState flushedState = flushByteRun(input.length);

        Deque<Token> tokens = new LinkedList<>();
        // The walk ends after Token.EMPTY, whose previous link is null, so the empty start token
        // is written too.
        for (Token t = flushedState.token; t != null; t = t.getPrevious()) {
            tokens.addFirst(t);
        }

        BitOutput output = new BitOutput();
        for (Token t : tokens) {
            t.writeTo(output, input);
        }
        return output;
    }

    /**
     * Adds a symbol in newMode, with a transition code first if the mode changes. Any pending byte
     * run is dropped (bytes resets to 0) without being flushed.
     */
    ParseState appendSymbol(int newMode, int symbol) {
        int newBits = bits;
        Token newToken = token;
        if (newMode != mode) {
            // High 16 bits hold the bit count, low 16 bits the code.
            int transition = ParseTables.TRANSITIONS[mode][newMode];
            int trBits = transition >> 16;
            int trValue = transition & 0xffff;
            newToken = newToken.add(trValue, trBits);
            newBits += trBits;
        }
        // Mode 2 symbols take 4 bits and every other mode takes 5, matching the shift code width in
        // appendShifted.
        int symbolBits = newMode == 2 ? 4 : 5;
        newToken = newToken.add(symbol, symbolBits);
        newBits += symbolBits;

        return new ParseState(newToken, newMode, 0, newBits);
    }

    /**
     * Adds the code that shifts from the current mode to shiftMode, followed by a fixed 5-bit
     * symbol. The mode is unchanged and the byte run count resets to 0.
     */
    ParseState appendShifted(int shiftMode, int symbol) {
        Token newToken = token;
        int shiftBits = mode == 2 ? 4 : 5;
        int shiftCode = ParseTables.SHIFT_CODES[mode][shiftMode];
        newToken = newToken.add(shiftCode, shiftBits);
        newToken = newToken.add(symbol, 5);
        int newBits = bits + shiftBits + 5;

        return new ParseState(newToken, mode, 0, newBits);
    }

    /**
     * Extends the pending byte run by one byte, leaving modes 4 and 2 through the transition to
     * mode 0 first.
     */
    ParseState advanceBytes(int position) {
        Token newToken = token;
        int newMode = mode;
        int newBits = bits;
        if (newMode == 4 || newMode == 2) {
            int transition = ParseTables.TRANSITIONS[newMode][0];
            int trBits = transition >> 16;
            int trValue = transition & 0xffff;
            newToken = newToken.add(trValue, trBits);
            newBits += trBits;
            newMode = 0;
        }
        int lengthBits;
        int newBytes = bytes;
        // Costs charged per byte: 18 bits when a run starts or reaches 31, 9 bits at 62, otherwise
        // 8. For example, the first three bytes cost 18 + 8 + 8 = 34 bits.
        if (newBytes == 0 || newBytes == 31) {
            lengthBits = 18;
        } else if (newBytes == 62) {
            lengthBits = 9;
        } else {
            lengthBits = 8;
        }
        newBits += lengthBits;
        newBytes++;

        ParseState newState = new ParseState(newToken, newMode, newBytes, newBits);
        // At 2078 bytes the run is flushed, so a single byte run token never exceeds that length.
        if (newState.bytes == 2078) {
            newState = newState.flushByteRun(position + 1);
        }
        return newState;
    }

    /**
     * Turns the pending run into a byte run token that ends at position. For example, with
     * position 10 and 3 pending bytes it covers 7..9. With no pending bytes it returns this
     * unchanged.
     */
    ParseState flushByteRun(int position) {
        int newBytes = bytes;
        if (newBytes == 0) {
            return this;
        }
        Token newToken = token.addByteRun(position - newBytes, newBytes);
        int newBits = bits;

        return new ParseState(newToken, mode, 0, newBits);
    }

    /**
     * Compares costs as if this state switched to other's mode. A 10-bit penalty applies when
     * other has a pending run and this one has none or a longer one. Ties count as cheaper.
     */
    boolean isCheaperThan(ParseState other) {
        int cost = bits + (ParseTables.TRANSITIONS[mode][other.mode] >> 16);
        if (other.bytes > 0 && (bytes == 0 || bytes > other.bytes)) {
            cost += 10;
        }
        return cost <= other.bits;
    }

    int getMode() {
        return mode;
    }

    Token getToken() {
        return token;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", ParseTables.MODE_NAMES[mode], bits, bytes);
    }
}
