/*
 * Retries handing the analytics uid to AppLovin, re-posting itself every 2000 ms on the AppContext
 * handler until a uid appears or the shared counter runs out.
 */
package app.analytics2;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

import app.core.AppContext;
import app.strings.StringDecoder;

final class UserIdRetryTask implements Runnable {

    @Override
    public void run() {
        // Gives up after a fixed number of attempts
        MediationManager.retryCount++;
        // The counter is incremented before this check, so starting from 0, runs 1 through 7 try
        // the uid and the 8th returns, allowing at most 7 attempts.
        if (MediationManager.retryCount >= 8) {
            return;
        }
        String userId = analytics.UserInfo.getUid();
        if (!TextUtils.isEmpty(userId)) {
            Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            AppLovinSdk.getInstance(AppContext.getContext()).setUserIdentifier(userId);
        } else {
            AppContext.getHandler().postDelayed(MediationManager.userIdRetryTask, 2000L);
        }

    }
}
