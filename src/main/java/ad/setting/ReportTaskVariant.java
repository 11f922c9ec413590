/*
 * Same shape as ReportTask but aimed at a Reporter.VariantTarget: invoking it reports a
 * ReportRequest for the stored key with the default error and returns Unit.
 */
package ad.setting;

import com.alrebex.PlayerError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import report.ReportRequest;
import report.Reporter;

final class ReportTaskVariant extends Lambda implements Function0 {
   final Reporter.VariantTarget target;
   final String key;

   @Override
   public Object invoke() {
      this.sendReport();
      return Unit.INSTANCE;
   }

   public final void sendReport() {
      this.target.report(new ReportRequest(this.key), PlayerError.Companion.defaultError());
   }

   ReportTaskVariant(Reporter.VariantTarget target, String key) {
      super(0);
      this.target = target;
      this.key = key;
   }
}
