package app.billing;

import android.content.Context;

// Billing test builds are installed under the release package name with a ".test" suffix.
public class BillingConfig {
    private static final String TEST_PACKAGE_SUFFIX = ".test";

    public static boolean isBillingTestPackName(Context context) {
        return context.getPackageName().endsWith(TEST_PACKAGE_SUFFIX);
    }
}
