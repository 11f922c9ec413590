package app.version;

// The value class AutoValue makes for LibraryInfo: the name and version, with value equality.
final class AutoValue_LibraryInfo extends LibraryInfo {
  private final String name;
  private final String version;

  AutoValue_LibraryInfo(String name, String version) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public String toString() {
    return "LibraryInfo{name=" + name + ", version=" + version + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LibraryInfo)) {
      return false;
    }
    LibraryInfo that = (LibraryInfo) o;
    return name.equals(that.getName()) && version.equals(that.getVersion());
  }

  @Override
  public int hashCode() {
    return (name.hashCode() * 1000003) ^ version.hashCode();
  }
}
