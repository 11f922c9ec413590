package app.util5;

import android.content.Context;

// dp to px for the bridge's dialogs.
public class DimenUtils {
    public static int dpToPx(Context context, int dp) {
        return analytics.AppUtils.dpToPx(context, dp);
    }
}
