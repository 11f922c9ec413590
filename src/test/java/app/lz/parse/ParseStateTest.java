package app.lz.parse;

import static org.junit.Assert.assertEquals;

import app.lz.output.BitOutput;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ParseStateTest {

    private static String bits(BitOutput output) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < output.getSize(); i++) {
            text.append(output.get(i) ? '1' : '0');
        }
        return text.toString();
    }

    @Test
    public void symbolsAndByteRunAreWrittenInInputOrder() {
        byte[] input = "a\u00e9\u00e8".getBytes(StandardCharsets.ISO_8859_1);
        // 'a' in lower mode (code 2), after the upper -> lower transition (code 28).
        ParseState state = ParseState.START.appendSymbol(1, 2);
        state = state.advanceBytes(1).advanceBytes(2);

        assertEquals(10 + 18 + 8, state.getBits());
        assertEquals("11100" + "00010" + "11111" + "00010" + "11101001" + "11101000",
                bits(state.encode(input)));
    }

    @Test
    public void digitModeShiftsToUpperWithFourBits() {
        // Upper -> digit (code 30), then a shifted upper-case symbol: code 15 in 4 bits, then 5 bits.
        ParseState state = ParseState.START.appendSymbol(2, 3).appendShifted(0, 5);

        assertEquals(5 + 4 + 4 + 5, state.getBits());
        assertEquals("11110" + "0011" + "1111" + "00101", bits(state.encode(new byte[0])));
    }
}
