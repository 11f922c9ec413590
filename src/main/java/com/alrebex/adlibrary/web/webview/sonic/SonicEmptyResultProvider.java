/*
 * A session data provider that returns an empty string from getData for any session, null
 * included, and passes null to its superclass.
 */
package com.alrebex.adlibrary.web.webview.sonic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import session.SessionDataProvider;
import session.WebSession;

public final class SonicEmptyResultProvider extends SessionDataProvider {

    SonicEmptyResultProvider() {
        super(null);
    }

    @Override
    @NonNull
    public String getData(@Nullable WebSession session) {
        return "";
    }
}
