/*
 * Runnable posted by scheduleRetry that reloads the rewarded wrapper, doing nothing if none exists
 * yet.
 */
package ads;

class RewardedRetryTask implements Runnable {

    final RewardedAdManager manager;

    RewardedRetryTask(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.rewardedAd != null) {
            manager.rewardedAd.loadAd();
        }
    }

}
