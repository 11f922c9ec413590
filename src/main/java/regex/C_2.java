package regex;

import kotlin.text.StringsKt;

/** Short name of kotlin.text.StringsKt.equals(String, String, boolean) used by the JS bridge. */
public final class C_2 {
    private C_2() {}

    public static boolean j(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
