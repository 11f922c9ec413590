// Stand-in for the VasSonic session connection (renamed package "session"): the session and the
// intent it was opened with.
package session;

import android.content.Intent;

public abstract class SessionConnection {
  protected final WebSession session;
  protected final Intent intent;

  public SessionConnection(WebSession session, Intent intent) {
    this.session = session;
    this.intent = intent;
  }
}
