package app.util4;

import android.content.Context;
import android.content.pm.PackageManager;

// Whether the app holds a runtime permission.
public class PermissionUtil {
    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
