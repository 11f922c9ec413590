package content;

import meta.AdMeta;

// The clicked splash ad, as passed to OfferJumpListener.
public class AdContent {
  private final AdMeta meta;

  public AdContent(AdMeta meta) {
    this.meta = meta;
  }

  public AdMeta getMeta() {
    return meta;
  }

  // Why a jump failed.
  public static class ClickResult {
    public final String errorMessage;

    public ClickResult(String errorMessage) {
      this.errorMessage = errorMessage;
    }
  }
}
