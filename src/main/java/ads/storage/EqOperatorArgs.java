/*
 * A shared, stateless supplier of the single operator "=". OfferBannerDao.findLatestByUnit passes
 * it to select alongside its one unit-id argument.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Comparison operators for the query's arguments, in order.
final class EqOperatorArgs extends Lambda<String[]> implements Function0<String[]> {
    public static final EqOperatorArgs INSTANCE = new EqOperatorArgs();

    EqOperatorArgs() {
        super(0);
    }

    @Override
    public final String[] invoke() {
        return new String[]{"="};
    }
}
