/*
 * Holds applyAlpha, which checks that its view is non-null, and a mask-driven form that can
 * substitute a default alpha.
 */
package ad.setting;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViewHelper {
   // Bit 1 of the mask selects the default alpha of 0.66.
   public static void applyAlpha$default(ViewHelper helper, View view, float alpha, int mask, Object marker) {
      // For example, mask 3 still has bit 1 set and uses 0.66, while mask 1 passes the given alpha
      // through.
      helper.applyAlpha(view, (mask & 2) != 0 ? 0.66F : alpha);
   }

   public final void applyAlpha(@NotNull View view, float alpha) {
      Intrinsics.checkNotNullParameter(view, "view");
   }
}
