// Stand-in for the Unity Ads SDK (shaded as com.unity3d.splash): Utilities.runOnUiThread (shaded into ui.UiHandler).
package ui;

import android.os.Handler;
import android.os.Looper;

public final class UiHandler {
    private UiHandler() {
    }

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
