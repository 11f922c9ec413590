package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

// Intent that opens a package's page in the store app, or on the store's web site when web is true.
public class PackageIntents {

    public static Intent buildPackageIntent(Context context, String packageName, boolean web) {
        Uri uri = web
                ? Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                : Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!web && intent.resolveActivity(context.getPackageManager()) == null) {
            return buildPackageIntent(context, packageName, true);
        }
        return intent;
    }
}
