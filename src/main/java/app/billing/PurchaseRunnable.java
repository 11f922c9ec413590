/*
 * Runnable that carries a product id and two extra strings to launchPurchaseFlow on whichever
 * thread runs it. BillingManager posts it with runOnUiThread.
 */
package app.billing;

final class PurchaseRunnable implements Runnable {
    final String firstArg;
    final String secondArg;
    final String thirdArg;

    PurchaseRunnable(String firstArg, String secondArg, String thirdArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    public void run() {
        BillingClientManager.getInstance().launchPurchaseFlow(this.firstArg, this.secondArg, this.thirdArg);
    }
}
