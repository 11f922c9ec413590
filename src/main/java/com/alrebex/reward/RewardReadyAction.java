/*
 * Runs when the user cancels closing the rewarded video. It tells the activity first, then logs
 * the cancel event through the controller's listener when a controller exists, the reverse order
 * of RewardDismissAction.
 */
package com.alrebex.reward;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class RewardReadyAction
    extends Lambda
    implements Function0 {
    final RXRewardVideoActivity activity;

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        RXRewardVideoActivity.onCloseCancelled(activity);
        RewardVideoController controller = RXRewardVideoActivity.getController(activity);
        if (controller != null) {
            RewardAdListener listener = controller.getCallback();
            if (listener != null) {
                listener.reportCloseCancel(RXRewardVideoActivity.getImpression(activity));
            }
        }
    }

    RewardReadyAction(RXRewardVideoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
