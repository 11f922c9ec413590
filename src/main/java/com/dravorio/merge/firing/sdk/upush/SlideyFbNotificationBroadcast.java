package com.dravorio.merge.firing.sdk.upush;

import decoder.StringDecoder;
import app.util5.AppLog;
import util.Analytics;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Receives notification actions carrying a message string and an integer action code. A click (10)
 * logs an analytics event against the current activity when one exists and opens the launch
 * activity configured in SdkGlobals with the message; a dismiss (11) is only logged; any other
 * code, including a missing one (-1), does nothing.
 */
public class SlideyFbNotificationBroadcast extends BroadcastReceiver {
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;
    public static String EXTRA_ACTION = StringDecoder.decode(new byte[]{}, "");
    public static String EXTRA_MESSAGE = StringDecoder.decode(new byte[]{}, "");
    public static final int NO_ACTION = -1;

    private void startTargetActivity(Context context, String message) {
        Class activityClz = core.SdkGlobals.launchActivityClass;
        // If no launch activity class is configured, the click is still reported but no screen
        // opens.
        if (activityClz != null) {
            Intent targetActivityIntent = new Intent(context, activityClz);
            // The message extra is attached only when non-empty.
            if (!TextUtils.isEmpty(message)) {
                targetActivityIntent.putExtra(StringDecoder.decode(new byte[]{}, ""), message);
            }

            // NEW_TASK is needed because a receiver's context is not an Activity; CLEAR_TOP brings
            // an existing instance forward instead of stacking another one.
            targetActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(targetActivityIntent);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The message starts as a decoded default and is replaced only when the intent carries the
        // message extra.
        String message = StringDecoder.decode(new byte[]{}, "");
        if (intent.hasExtra(EXTRA_MESSAGE)) {
            message = intent.getStringExtra(EXTRA_MESSAGE);
        }

        int action = NO_ACTION;
        if (intent.hasExtra(EXTRA_ACTION)) {
            action = intent.getIntExtra(EXTRA_ACTION, NO_ACTION);
        }

        switch (action) {
            case ACTION_CLICK:
                Activity mainActivity = core.SdkGlobals.currentActivity;
                if (mainActivity != null) {
                    Analytics.onEvent(mainActivity, StringDecoder.decode(new byte[]{}, ""), message);
                }

                AppLog.logDebug(StringDecoder.decode(new byte[]{}, ""));
                this.startTargetActivity(context, message);
                break;
            case ACTION_DISMISS:
                AppLog.logDebug(StringDecoder.decode(new byte[]{}, ""));
                break;
            default:
                break;
        }

    }
}
