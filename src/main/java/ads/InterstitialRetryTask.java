/*
 * Runnable posted by scheduleRetry that reloads the manager's interstitial wrapper, skipping it
 * when none exists.
 */
package ads;

class InterstitialRetryTask implements Runnable {

    final InterstitialAdManager manager;

    InterstitialRetryTask(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.interstitialAd != null) {
            manager.interstitialAd.loadAd();
        }
    }

}
