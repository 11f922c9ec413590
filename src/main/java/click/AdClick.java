package click;

import data.AdData;

// The clicked banner ad, as passed to callback.ClickCallback.
public class AdClick {
  private final AdData adData;

  public AdClick(AdData adData) {
    this.adData = adData;
  }

  public AdData getAdData() {
    return adData;
  }

  // Why a jump failed.
  public static class Result {
    public final String errorMessage;

    public Result(String errorMessage) {
      this.errorMessage = errorMessage;
    }
  }
}
