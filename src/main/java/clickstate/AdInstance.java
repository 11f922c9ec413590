package clickstate;

import data.AdData;

// The clicked native ad, as passed to clickevents.JumpListener.
public class AdInstance {
  private final AdData data;

  public AdInstance(AdData data) {
    this.data = data;
  }

  public AdData getData() {
    return data;
  }

  // Why a jump failed.
  public static class JumpError {
    public final String errorMessage;

    public JumpError(String errorMessage) {
      this.errorMessage = errorMessage;
    }
  }
}
