/*
 * Uses a ContentProvider only as a startup hook. Android creates manifest-declared providers while
 * the app process starts, after the Application's attachBaseContext and before its onCreate. So
 * onCreate here initializes SdkManager without the host app calling it. The query, insert, update,
 * delete and getType methods serve no data and return null or 0.
 */
package com.alrebex;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RSDKInitializer extends ContentProvider {

    @Override
    public boolean onCreate() {
        SdkManager.getInstance().init((Application) getContext().getApplicationContext());
        return true;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
