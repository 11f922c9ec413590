/*
 * Holds int constants whose values equal the numbers in their names, plus a non-null INSTANCE; the
 * private constructor makes INSTANCE the only object of this class.
 */
package app.constants;

import androidx.annotation.NonNull;

public final class NumericCodes {

    private NumericCodes() {

    }

    public static final int CODE_2= 2;
    public static final int CODE_3= 3;
    public static final int CODE_94=94;
    public static final int CODE_287=287;
    public static final int CODE_42=42;
    public static final int CODE_5=5;
    public static final int CODE_4=4;

    @NonNull
    public static final NumericCodes INSTANCE = new NumericCodes();

}
