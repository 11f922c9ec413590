package com.dravorio.merge.firing.sdk.upush;

import decoder.StringDecoder;
import app.util5.AppLog;
import util.Analytics;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class SlideyFbNotificationBroadcast extends BroadcastReceiver {
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;
    public static String EXTRA_ACTION = StringDecoder.decode(new byte[]{}, "");
    public static String EXTRA_MESSAGE = StringDecoder.decode(new byte[]{}, "");
    public static final int NO_ACTION = -1;

    private void startTargetActivity(Context context, String message) {
        Class activityClz = core.SdkGlobals.launchActivityClass;
        if (activityClz != null) {
            Intent targetActivityIntent = new Intent(context, activityClz);
            if (!TextUtils.isEmpty(message)) {
                targetActivityIntent.putExtra(StringDecoder.decode(new byte[]{}, ""), message);
            }

            // NEW_TASK | CLEAR_TOP | RESET_TASK_IF_NEEDED
            targetActivityIntent.setFlags(337641472);
            context.startActivity(targetActivityIntent);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = StringDecoder.decode(new byte[]{}, "");
        if (intent.hasExtra(EXTRA_MESSAGE)) {
            message = intent.getStringExtra(EXTRA_MESSAGE);
        }

        int action = -1;
        if (intent.hasExtra(EXTRA_ACTION)) {
            action = intent.getIntExtra(EXTRA_ACTION, -1);
        }

        switch (action) {
            case 10:
                Activity mainActivity = core.SdkGlobals.currentActivity;
                if (mainActivity != null) {
                    Analytics.onEvent(mainActivity, StringDecoder.decode(new byte[]{}, ""), message);
                }

                AppLog.logDebug(StringDecoder.decode(new byte[]{}, ""));
                this.startTargetActivity(context, message);
                break;
            case 11:
                AppLog.logDebug(StringDecoder.decode(new byte[]{}, ""));
                break;
            default:
                break;
        }

    }
}
