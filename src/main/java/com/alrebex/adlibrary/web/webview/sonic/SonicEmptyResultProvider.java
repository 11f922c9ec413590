package com.alrebex.adlibrary.web.webview.sonic;

import annotations.NonNull2;
import annotations.Nullable2;

import session.SessionDataProvider;
import session.WebSession;

/**
 * Supplies an empty string as the session data for every session.
 */
public final class SonicEmptyResultProvider extends SessionDataProvider {

    SonicEmptyResultProvider() {
        super(null);
    }

    @Override
    @NonNull2
    public String getData(@Nullable2 WebSession session) {
        return "";
    }
}
