package text.style;

import android.text.Spannable;

/** Utility class for working with spans. */
public final class SpanUtils {

    private SpanUtils() {}

    /** Sets the span, first removing any span of the same class with the same range and flags. */
    public static void replaceSpan(
        Spannable spannable, Object span, int start, int end, int newFlags) {
        for (Object existingSpan : spannable.getSpans(start, end, span.getClass())) {
            if (spannable.getSpanStart(existingSpan) == start
                    && spannable.getSpanEnd(existingSpan) == end
                    && spannable.getSpanFlags(existingSpan) == newFlags) {
                spannable.removeSpan(existingSpan);
            }
        }
        spannable.setSpan(span, start, end, newFlags);
    }
}
