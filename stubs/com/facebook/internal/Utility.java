// Stand-in for the Facebook SDK's com.facebook.internal.Utility (Uri scheme checks only).
package com.facebook.internal;

import android.net.Uri;

public final class Utility {
    private Utility() {
    }

    public static boolean isFileUri(Uri uri) {
        return uri != null && "file".equalsIgnoreCase(uri.getScheme());
    }

    public static boolean isContentUri(Uri uri) {
        return uri != null && "content".equalsIgnoreCase(uri.getScheme());
    }
}
