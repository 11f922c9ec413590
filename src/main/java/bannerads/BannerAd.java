package bannerads;

// A loaded banner ad: set its listener, then render it; the view comes back through
// BannerListener.onRenderSuccess.
public interface BannerAd {
  void setRXBannerListener(BannerListener listener);

  void render();
}
