// Stand-in for the in-house RXTrace library's report sender: send(context, report), or with extras.
package com.alrebex.trace.sender;

import android.content.Context;
import android.os.Bundle;

import tracedata.CrashReportData;

public interface SenderBase {
    void send(Context context, CrashReportData data);

    void sendWithExtras(Context context, CrashReportData data, Bundle extras);

    // Kotlin's holder of the interface's default bodies: send does nothing, sendWithExtras sends without the extras.
    final class DefaultImpls {
        public static void send(SenderBase sender, Context context, CrashReportData data) {
        }

        public static void sendWithExtras(SenderBase sender, Context context, CrashReportData data, Bundle extras) {
            sender.send(context, data);
        }
    }
}
