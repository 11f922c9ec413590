package app.volume;

/**
 * Returns a new VolumeRatio from each create call.
 */
public class VolumeRatioFactory {
  public VolumeRatio create() {
    return new VolumeRatio();
  }
}
