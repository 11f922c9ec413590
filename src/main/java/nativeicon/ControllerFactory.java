/*
 * Builds the value of an icon ad's lazy controller.
 */
package nativeicon;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class ControllerFactory extends Lambda<NativeIconController> implements Function0<NativeIconController> {
    final NativeIconAd nativeIconAd;

    ControllerFactory(NativeIconAd iconAd) {
        super(0);
        this.nativeIconAd = iconAd;
    }

    @Override // core.functions.Function0
    @NonNull
    public final NativeIconController invoke() {
        // The controller's load listener feeds each newly loaded icon back into this same ad, so
        // reloads swap the icon in place.
        return new NativeIconController(this.nativeIconAd, new IconInfoCallback(this.nativeIconAd));
    }
}
