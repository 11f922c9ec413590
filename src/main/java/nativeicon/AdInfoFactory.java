/*
 * Builds the value of an icon ad's lazy AdInfo.
 */
package nativeicon;

import ads.AdInfo;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class AdInfoFactory extends Lambda<AdInfo> implements Function0<AdInfo> {
    final NativeIconAd nativeIconAd;

    AdInfoFactory(NativeIconAd iconAd) {
        super(0);
        this.nativeIconAd = iconAd;
    }

    @Override // core.functions.Function0
    @NonNull
    public final AdInfo invoke() {
        // Runs once per ad, so the AdInfo keeps the unit id held at first access, even after later
        // icon swaps.
        return new AdInfo(NativeIconAd.getIconInfo(this.nativeIconAd).getUnitId());
    }
}
