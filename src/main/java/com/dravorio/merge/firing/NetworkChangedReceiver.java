/*
 * Broadcast receiver that registers itself in its constructor. On each matching broadcast it
 * checks connectivity, logs the result twice and forwards true or false as text to a Unity object.
 */
package com.dravorio.merge.firing;

import app.util5.AppLog;
import util.NetworkUtils;

import codec.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.unity3d.player.UnityPlayer;

public class NetworkChangedReceiver extends BroadcastReceiver {
    public NetworkChangedReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, ""));
        // Registration is a side effect of construction, so each new instance adds another
        // registration on the given context.
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            boolean isConnected = NetworkUtils.isConnected(context);
            System.out.println(StringDecoder.decode(new byte[]{}, "") + isConnected);
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, "") + isConnected);
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), String.valueOf(isConnected));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
