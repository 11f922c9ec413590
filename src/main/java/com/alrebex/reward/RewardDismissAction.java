/*
 * Runs when the user confirms closing the rewarded video. It logs the confirm event through the
 * controller's listener when a controller exists, then tells the activity that the close was
 * confirmed.
 */
package com.alrebex.reward;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class RewardDismissAction
    extends Lambda
    implements Function0 {
    final RXRewardVideoActivity activity;

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        RewardVideoController controller = RXRewardVideoActivity.getController(activity);
        if (controller != null) {
            RewardAdListener listener = controller.getCallback();
            if (listener != null) {
                listener.reportCloseConfirm(RXRewardVideoActivity.getImpression(activity));
            }
        }
        RXRewardVideoActivity.onCloseConfirmed(activity);
    }

    RewardDismissAction(RXRewardVideoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
