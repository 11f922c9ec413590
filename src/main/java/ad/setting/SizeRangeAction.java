/*
 * Deferred action that writes a two-part range into a unit setting: the first entry becomes the
 * minimum and the second the maximum, so 0,20 gives 0 and 20.
 */
package ad.setting;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import offer.AdUnitConfig;

final class SizeRangeAction extends Lambda implements Function0 {
   final AdUnitConfig setting;
   final List<String> parts;

   @Override
   public Object invoke() {
      this.applyRange();
      return Unit.INSTANCE;
   }

   public final void applyRange() {
      // parseInt throws NumberFormatException on any entry that is not a plain integer, such as
      // one with a space.
      this.setting.setRangeMin(Integer.parseInt(this.parts.get(0)));
      this.setting.setRangeMax(Integer.parseInt(this.parts.get(1)));
   }

   SizeRangeAction(AdUnitConfig setting, List<String> parts) {
      super(0);
      this.setting = setting;
      this.parts = parts;
   }
}
