/*
 * Passes clicks on the reward strip to the page only after the countdown has set rewardGranted;
 * earlier clicks are ignored.
 */
package com.appsflyer.ad.newbyear.icon;

import android.view.View;

class RewardClickListener implements View.OnClickListener {
    final H5PageView host;

    RewardClickListener(H5PageView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.rewardGranted) {
            host.onRewardClick();
        }
    }
}
