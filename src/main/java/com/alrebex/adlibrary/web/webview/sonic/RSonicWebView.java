package com.alrebex.adlibrary.web.webview.sonic;

import android.content.Context;
import android.content.Intent;

import com.alrebex.adlibrary.web.webview.RBaseWebView;

import session.SessionConnection;
import session.WebSession;

// The SDK web view whose pages go through a session: connections come from RSonicSessionFactory
// and carry the view's context.
public class RSonicWebView extends RBaseWebView {
  public RSonicWebView(Context context) {
    super(context);
  }

  // A session connection bound to the view's context.
  public static class RSonicSessionConnection extends SessionConnection {
    private final Context context;

    public RSonicSessionConnection(Context context, WebSession session, Intent intent) {
      super(session, intent);
      this.context = context;
    }
  }
}
