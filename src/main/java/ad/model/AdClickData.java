package ad.model;

import offer.model.Offer;

// The clicked native icon offer, as passed to ad.listener.JumpListener.
public class AdClickData {
  private final Offer offer;

  public AdClickData(Offer offer) {
    this.offer = offer;
  }

  public Offer getOffer() {
    return offer;
  }

  // Why a jump failed.
  public static class JumpError {
    public final String errorMessage;

    public JumpError(String errorMessage) {
      this.errorMessage = errorMessage;
    }
  }
}
