/*
 * A shared, stateless supplier of the operators "=", ">" and "<", which
 * OfferFlowIconDao.findValidByUnit pairs with unit id, cache time and click count.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Comparison operators for the query's arguments, in order.
final class CompareOpsAll extends Lambda<String[]> implements Function0<String[]> {
    public static final CompareOpsAll INSTANCE = new CompareOpsAll();

    CompareOpsAll() {
        super(0);
    }

    @Override
    public final String[] invoke() {
        return new String[]{"=", ">", "<"};
    }
}
