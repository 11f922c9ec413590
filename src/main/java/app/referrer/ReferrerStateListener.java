/*
 * Handles the InstallReferrerClient connection results for InstallReferrerManager. On success it
 * reads the referrer and passes a non-empty one to the manager. On disconnect it reconnects,
 * either at once or after a delay, based on the manager's static retry count and handled flag. The
 * connection is ended after each setup result and on each disconnect.
 */
package app.referrer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import text.StringDecoder;

class ReferrerStateListener implements InstallReferrerStateListener {
  final InstallReferrerManager manager;
  final Context context;

  ReferrerStateListener(InstallReferrerManager manager, Context context) {
    this.manager = manager;
    this.context = context;
  }

  @Override
  public void onInstallReferrerSetupFinished(int responseCode) {
    switch (responseCode) {
      case InstallReferrerClient.InstallReferrerResponse.OK:
        // Connection established.
        Log.v(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""));
        try {
          ReferrerDetails response = manager.client.getInstallReferrer();
          long installBeginTime = response.getInstallBeginTimestampSeconds();
          long clickTime = response.getReferrerClickTimestampSeconds();
          // Details are used only when at least one of the two timestamps is positive.
          if ((installBeginTime > 0L) || (clickTime > 0L)) {
            String installReferrer = response.getInstallReferrer();
            Log.v(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, "")+installReferrer);
            if (!TextUtils.isEmpty(installReferrer)) {
              manager.onReferrerReceived(context.getApplicationContext(), installReferrer);
              // The flag is set after onReferrerReceived returns, and only for a non-empty
              // referrer.
              InstallReferrerManager.referrerHandled = true;
            }
          }
        } catch (Exception e){
          e.printStackTrace();
        }
        break;
      case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
        // API not available on the current Play Store app.
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        break;
      case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
        // Connection couldn't be established.
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        break;
    }
    

    // This runs for every response code, including ones the switch does not name.
    if(manager.client!=null)
      manager.client.endConnection();
  }

  @Override
  public void onInstallReferrerServiceDisconnected() {
    Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    
    if (manager.client != null) {
      manager.client.endConnection();
    }

    // Reconnect at once for the first 100 attempts, then retry every 3 minutes until 120 attempts;
    // once the referrer is handled, stop.
    if(InstallReferrerManager.referrerHandled || InstallReferrerManager.retryCount>=100) {
      InstallReferrerManager.retryCount++;
      // A handled referrer also lands here, which cancels any pending retry and returns.
      if(InstallReferrerManager.referrerHandled || InstallReferrerManager.retryCount>=120){
        if(manager.retryTask != null){
          InstallReferrerManager.handler.removeCallbacks(manager.retryTask);
          manager.retryTask = null;
        }
        return;
      }
      // The same task object is reused, so removeCallbacks above can cancel it.
      if(manager.retryTask == null){
        manager.retryTask = new ReferrerRetryTask(this);
      }
      
      InstallReferrerManager.handler.postDelayed(manager.retryTask, 180000L);
    } else {
      InstallReferrerManager.retryCount++;
      manager.init(context.getApplicationContext());
    }
  }
}
