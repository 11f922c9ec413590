/*
 * Process-wide static state shared by the billing classes; activity and listener stay null until
 * BillingManager.init assigns them.
 */
package app.billing;

import android.app.Activity;

public class BillingState {
    public static Activity activity;
    public static BillingListener listener;
    public static String userId = "";
}
