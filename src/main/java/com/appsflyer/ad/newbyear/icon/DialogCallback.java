/*
 * Relays H5PageController events to IconController; removal clears its dialog reference so the
 * next icon click builds a fresh controller.
 */
package com.appsflyer.ad.newbyear.icon;

class DialogCallback implements H5PageController.Listener {
    final IconController owner;

    DialogCallback(IconController owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        owner.onRewardClick();
    }

    @Override
    public void onReward() {
        owner.onRewardEarned();
    }

    @Override
    public void onRemoved() {
        owner.dialog = null;
    }
}
