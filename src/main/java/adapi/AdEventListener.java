package adapi;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;

// Show-time events of a splash ad.
public interface AdEventListener {
  void onShowSuccess(@NonNull AdInfo adInfo);

  void onShowFailed(@NonNull AdInfo adInfo, @NonNull PlayerError error);

  void onAdClicked(@NonNull AdInfo adInfo);

  void onAdDismissed(@NonNull AdInfo adInfo);
}
