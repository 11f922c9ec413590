package ad;

import com.alrebex.PlayerError;

import ads.AdInfo;

// Show-time events of a full-screen ad.
public interface AdListener {
    void onAdShow(AdInfo adInfo);

    void onAdShowFailed(AdInfo adInfo, PlayerError error);

    void onAdClick(AdInfo adInfo);

    void onAdClose(AdInfo adInfo);
}
