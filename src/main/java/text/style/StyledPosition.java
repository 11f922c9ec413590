/*
 * Holds a fixed text position with a changeable style and mode, each an int taken from the
 * constants below.
 */
package text.style;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A styled location within text.
 */
public final class StyledPosition implements SpanAnchor {

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface StyleFlag {}

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeFlag {}

    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_BOLD = 1;
    public static final int STYLE_ITALIC = 2;
    /**
     * Equals STYLE_BOLD | STYLE_ITALIC (1 | 2 = 3).
     */
    public static final int STYLE_BOLD_ITALIC = 3;

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    public int style;
    public int mode;
    public final int position;

    /**
     * StyleFlag and ModeFlag are kept only in source, so nothing checks that the ints passed are
     * among the constants.
     */
    public StyledPosition(@StyleFlag int style, @ModeFlag int mode, int position) {
        this.style = style;
        this.mode = mode;
        this.position = position;
    }
}
