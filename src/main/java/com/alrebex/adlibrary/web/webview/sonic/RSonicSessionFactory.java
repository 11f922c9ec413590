/*
 * Supplies the session layer with connections for RSonicWebView. Each createConnection call builds
 * a new RSonicSessionConnection from the web view's current context plus the given session and
 * intent, either of which may be null.
 */
package com.alrebex.adlibrary.web.webview.sonic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import session.SessionConnection;
import session.SessionConnectionFactory;
import session.WebSession;

public final class RSonicSessionFactory extends SessionConnectionFactory {

    final RSonicWebView webView;

    RSonicSessionFactory(RSonicWebView rSonicWebView) {
        super();
        this.webView = rSonicWebView;
    }

    @Override
    @NonNull
    public SessionConnection createConnection(@Nullable WebSession session, @Nullable Intent intent) {
        Context context = this.webView.getContext();
        // Throws if the web view has no context.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        return new RSonicWebView.RSonicSessionConnection(context, session, intent);
    }
}
