// Stand-in for the VasSonic connection interceptor (renamed package "session"): makes the
// connection of a session.
package session;

import android.content.Intent;

public abstract class SessionConnectionFactory {
  public abstract SessionConnection createConnection(WebSession session, Intent intent);
}
