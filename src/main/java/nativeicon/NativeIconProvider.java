/*
 * Starts icon loads for the ad framework, each on the task executor rather than on the caller's
 * thread.
 */
package nativeicon;

import ad.core.AdLoader;
import ad.core.AdProvider;
import tasks.TaskExecutor;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class NativeIconProvider extends AdProvider {
    private static final void startLoad(String unitId, AdLoader.LoadListener adListener) {
        Intrinsics.checkNotNullParameter(unitId, "$unitId");
        Intrinsics.checkNotNullParameter(adListener, "$adListener");
        // Each load gets a fresh loader, so its loaded flag and request id start clean and nothing
        // is shared between loads.
        new NativeIconLoader(unitId, 0.0d, adListener).refresh();
    }

    @Override // ad.core.AdProvider
    public void load(@NonNull String unitId, @NonNull AdLoader.LoadListener adListener) {
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(adListener, "adListener");
        TaskExecutor.execute(() -> startLoad(unitId, adListener));
    }
}
