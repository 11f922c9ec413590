/*
 * Adapts the MessageCallback interface to Unity by sending each received message, unchanged, to a
 * fixed Unity object and method through UnitySendMessage.
 */
package com.dravorio.merge.firing;

import callback.MessageCallback;

import codec.StringDecoder;

import com.unity3d.player.UnityPlayer;

class UnityMessageCallback implements MessageCallback {
    final UnityPlayerActivity unityActivity;

    UnityMessageCallback(UnityPlayerActivity activity) {
        unityActivity = activity;
    }

    @Override
    public void onMessage(String message) {
        // The stored activity takes no part in this call; only the message text crosses to Unity.
        UnityPlayer.UnitySendMessage(
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                message
        );
    }
}
