package app.billing;

import android.content.Context;
import android.content.pm.ApplicationInfo;

class BillingUtils {
    static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
