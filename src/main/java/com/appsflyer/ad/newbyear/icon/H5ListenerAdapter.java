/*
 * Turns H5PageView callbacks into H5PageController calls. Reward click maps to onClose, reward
 * maps to onReward, and close maps to remove.
 */
package com.appsflyer.ad.newbyear.icon;

class H5ListenerAdapter implements H5PageView.H5Listener {

     final H5PageController owner;  // 使用包级私有可见性

    H5ListenerAdapter(H5PageController owner) {
        this.owner = owner;
    }

    @Override
    public void onRewardClick() {
        // A reward click is reported to the controller's listener as a close, not as a reward.
        owner.onClose();
    }

    @Override
    public void onReward() {
        owner.onReward();
    }

    @Override
    public void onClose() {
        owner.remove();
    }
}
