package app.lz.parse;

/**
 * Code tables of the parser's five modes: 0 upper, 1 lower, 2 digit, 3 mixed, 4 punct. Digit codes
 * are 4 bits wide, all others 5.
 */
final class ParseTables {
    static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    /**
     * Codes that move from one mode to another for good: high 16 bits the bit count, low 16 bits
     * the codes. Moves without a direct code pass through upper or mixed.
     */
    static final int[][] TRANSITIONS = {
        {0, (5 << 16) | 28, (5 << 16) | 30, (5 << 16) | 29, (10 << 16) | (29 << 5) | 30},
        {(9 << 16) | (30 << 4) | 14, 0, (5 << 16) | 30, (5 << 16) | 29, (10 << 16) | (29 << 5) | 30},
        {(4 << 16) | 14, (9 << 16) | (14 << 5) | 28, 0, (9 << 16) | (14 << 5) | 29,
            (14 << 16) | (14 << 10) | (29 << 5) | 30},
        {(5 << 16) | 29, (5 << 16) | 28, (10 << 16) | (29 << 5) | 30, 0, (5 << 16) | 30},
        {(5 << 16) | 31, (10 << 16) | (31 << 5) | 28, (10 << 16) | (31 << 5) | 30,
            (10 << 16) | (31 << 5) | 29, 0},
    };

    /**
     * Codes, in the current mode's width, that take one 5-bit symbol of another mode (upper or
     * punct) without leaving the current one; -1 where no such code exists.
     */
    static final int[][] SHIFT_CODES = {
        {-1, -1, -1, -1, 0},
        {28, -1, -1, -1, 0},
        {15, -1, -1, -1, 0},
        {-1, -1, -1, -1, 0},
        {-1, -1, -1, -1, -1},
    };

    private ParseTables() {}
}
