package rewardvideo;

import com.alrebex.PlayerError;

import ads.AdInfo;

// Show-time events of a reward video; onNearEnd is when the reward is earned.
public interface RewardVideoListener {
    void onShow(AdInfo adInfo);

    void onShowFailed(AdInfo adInfo, PlayerError error);

    void onClick(AdInfo adInfo);

    void onClose(AdInfo adInfo);

    void onNearEnd(AdInfo adInfo);
}
