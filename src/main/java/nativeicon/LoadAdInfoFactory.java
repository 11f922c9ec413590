/*
 * Builds the value of a loader's lazy AdInfo from the loader's unit id. That id is fixed at
 * construction, so every AdInfo the loader reports names the same unit.
 */
package nativeicon;

import ads.AdInfo;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class LoadAdInfoFactory extends Lambda<AdInfo> implements Function0<AdInfo> {
    final NativeIconLoader loader;

    LoadAdInfoFactory(NativeIconLoader loader) {
        super(0);
        this.loader = loader;
    }

    @Override // core.functions.Function0
    @NonNull
    public final AdInfo invoke() {
        return new AdInfo(NativeIconLoader.getUnitId(this.loader));
    }
}
