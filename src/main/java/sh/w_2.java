package sh;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Short names of kotlin.sequences.SequencesKt used by the regex files. */
public final class w_2 {
    private w_2() {}

    public static <T, R> Sequence<R> v(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return SequencesKt.map(sequence, transform);
    }
}
