package bannerads;

import android.view.View;

import com.alrebex.PlayerError;

import ads.AdInfo;

// Render, show, click and close events of a banner ad.
public interface BannerListener {
  void onRenderSuccess(View view);

  void onRenderFailure(AdInfo adInfo, PlayerError error);

  void onShow(AdInfo adInfo);

  void onClick(AdInfo adInfo);

  void onClose(AdInfo adInfo);
}
