/*
 * Laid out like NumericCodes: three int codes equal to their names, a private constructor, and one
 * shared INSTANCE.
 */
package app.constants;

public final class TypeCodes {

    private TypeCodes() {

    }

    public static final int CODE_1= 1;
    public static final int CODE_2= 2;
    public static final int CODE_3 = 3;

    @androidx.annotation.NonNull
    public static final TypeCodes INSTANCE = new TypeCodes();
}
