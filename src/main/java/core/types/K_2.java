package core.types;

import kotlin.jvm.internal.Intrinsics;

/** Short names of kotlin.jvm.internal.Intrinsics used by the crash report and utility files. */
public final class K_2 {
    private K_2() {}

    public static void u(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void t(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void o(int id, String typeParameterIdentifier) {
        Intrinsics.reifiedOperationMarker(id, typeParameterIdentifier);
    }
}
