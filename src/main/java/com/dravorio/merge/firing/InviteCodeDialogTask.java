/*
 * Runnable that opens the invite dialog through GameHelper. It passes the server host, the
 * invite_friends resource id, the inviteCodeUnity text resolved at run time, the shared invite
 * code and an empty final argument.
 */
package com.dravorio.merge.firing;

class InviteCodeDialogTask implements Runnable {
    final UnityPlayerActivity unityActivity;

    InviteCodeDialogTask(UnityPlayerActivity activity) {
        unityActivity = activity;
    }

    @Override
    public void run() {
        GameHelper.showInviteDialog(
                unityActivity,
                ServerConfig.apiHost,
                R.string.invite_friends,
                unityActivity.getString(R.string.inviteCodeUnity),
                App.INVITE_CODE,
                ""
        );
    }
}
