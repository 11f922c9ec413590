/*
 * Runs on the looper it is given and forwards message code 1 to the reporter's flushPending; other
 * codes are ignored.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ReportHandler extends Handler {
	final EventUploader reporter;

	ReportHandler(EventUploader reporter, Looper looper) {
		super(looper);
		this.reporter = reporter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			reporter.flushPending();
		}
	}
}
