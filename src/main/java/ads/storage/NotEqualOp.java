package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Comparison operators for the query's arguments, in order.
final class NotEqualOp extends Lambda<String[]> implements Function0<String[]> {
    public static final NotEqualOp INSTANCE = new NotEqualOp();

    NotEqualOp() {
        super(0);
    }

    @Override
    public final String[] invoke() {
        return new String[]{"!="};
    }
}
