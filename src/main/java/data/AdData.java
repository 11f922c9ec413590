package data;

// The clicked ad as seen by click listeners.
public class AdData {
  private final String uniqueId;

  public AdData(String uniqueId) {
    this.uniqueId = uniqueId;
  }

  public String getUniqueId() {
    return uniqueId;
  }
}
