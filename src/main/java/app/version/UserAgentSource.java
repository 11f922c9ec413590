package app.version;

/** Exposes User Agent. */
public interface UserAgentSource {
  /**
   * The format is shown in UserAgentProvider: space-separated "name/version" entries.
   */
  String getUserAgent();
}
