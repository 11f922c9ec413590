/*
 * Logs a user-invite event through AnalyticsBridge, then passes the invite text to InviteShare
 * twice: through sendText with a decoded third argument, and through shareText with a null second
 * argument. An exception at any step is printed and skips the steps after it.
 */
package com.dravorio.merge.firing;

import app.model.TextPair;

import strings.StringDecoder;

import core.AppContext;

import app.ads.AnalyticsBridge;

final class UserInviteRunnable implements Runnable {
    /**
     * Only its value field is read, and it becomes the shared text.
     */
    final TextPair inviteInfo;

    UserInviteRunnable(final TextPair inviteInfo) {
        this.inviteInfo = inviteInfo;
    }


    @Override
    public void run() {
        try {
            // Logging runs first, so if it throws, nothing is shared.
            AnalyticsBridge.getInstance().logUserInvite(
                    StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""));

            InviteShare.sendText(AppContext.context, inviteInfo.value, StringDecoder.decode(new byte[]{}, ""));
            InviteShare.shareText(AppContext.context, null, inviteInfo.value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
