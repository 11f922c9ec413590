package meta;

// Ids of the clicked ad handed to splash click listeners.
public class AdMeta {
  private final String uniqueId;

  public AdMeta(String uniqueId) {
    this.uniqueId = uniqueId;
  }

  public String getUniqueId() {
    return uniqueId;
  }
}
