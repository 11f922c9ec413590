package Qg;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

import java.util.Collection;

/** Short names of kotlin.collections.CollectionsKt used by the regex files. */
public final class ma_2 {
    private ma_2() {}

    public static IntRange U(Collection<?> collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static <T> Sequence<T> Pa(Iterable<? extends T> iterable) {
        return CollectionsKt.asSequence(iterable);
    }
}
