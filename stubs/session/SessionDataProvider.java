// Stand-in for the VasSonic data provider (renamed package "session"): supplies a session's data.
package session;

public abstract class SessionDataProvider {
  protected final WebSession session;

  public SessionDataProvider(WebSession session) {
    this.session = session;
  }

  public abstract String getData(WebSession session);
}
