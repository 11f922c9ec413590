/*
 * Reads this app's icon, label and package name from the PackageManager of the given Context; only
 * the icon lookup has a fallback.
 */
package app.util4;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.alrebex.open.R;

public class AppInfoUtil {

    public static Drawable getAppIcon(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            return applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
            Resources resources = context.getResources();
            return resources.getDrawable(R.drawable.roulax_app_icon);
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        PackageManager pm = context.getPackageManager();
        return applicationInfo.loadLabel(pm).toString();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
