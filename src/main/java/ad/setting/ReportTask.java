/*
 * Wraps one report as a no-argument function: invoking it sends its target a ReportRequest built
 * from the stored key, together with the default error, and returns Unit.
 */
package ad.setting;

import com.alrebex.PlayerError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import report.ReportRequest;
import report.Reporter;

final class ReportTask extends Lambda implements Function0 {
   final Reporter.Target target;
   final String key;

   @Override
   public Object invoke() {
      this.sendReport();
      return Unit.INSTANCE;
   }

   public final void sendReport() {
      this.target.report(new ReportRequest(this.key), PlayerError.Companion.defaultError());
   }

   ReportTask(Reporter.Target target, String key) {
      super(0);
      this.target = target;
      this.key = key;
   }
}
