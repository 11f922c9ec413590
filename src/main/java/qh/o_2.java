package qh;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Short names of kotlin.ranges.RangesKt used by the regex files. */
public final class o_2 {
    private o_2() {}

    public static IntRange Ub(int from, int to) {
        return RangesKt.until(from, to);
    }
}
