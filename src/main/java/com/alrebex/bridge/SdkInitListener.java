/*
 * Turns the SDK init result into BridgeInitListener calls, logging each outcome.
 */
package com.alrebex.bridge;

import android.util.Log;

import androidx.annotation.Nullable;

import com.alrebex.PlayerError;
import com.alrebex.SdkInitializer;

class SdkInitListener implements SdkInitializer.Callback {
    final BridgeInitListener listener;

    SdkInitListener(BridgeInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        Log.i("RXSDKBridge", "RXSDK init success");
        // The listener is used without a null check, so it must be non-null.
        listener.onInitSuccess();
    }

    @Override
    public void onFailure(@Nullable PlayerError error) {
        String errorMsg;
        // A null error falls back to the fixed text below rather than skipping the callback.
        if (error != null) {
            errorMsg = error.getMsg();
        } else {
            errorMsg = "init fail, no error msg";
        }
        Log.i("RXSDKBridge", "RXSDK init fail, error " + errorMsg);
        listener.onInitFailure(errorMsg);
    }
}
