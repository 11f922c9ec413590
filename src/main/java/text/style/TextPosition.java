package text.style;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Types of locations within text.
 */
public final class TextPosition {

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface PositionFlag {}

    /** Unspecified position. */
    public static final int POSITION_UNKNOWN = -1;
    /** Leading edge of the reference. */
    public static final int POSITION_LEADING = 1;
    /** Trailing edge of the reference. */
    public static final int POSITION_TRAILING = 2;

    private TextPosition() {}
}
