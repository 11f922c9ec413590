package ad.icon;

// A loaded native icon ad: its icon url, its click and its event listener.
public interface IconAd {
  String getIconResource();

  void click();

  void registerListener(IconListener listener);
}
