/*
 * Turns the outcome of an ad click's jump into analytics events for one offer. The two jump
 * callbacks, success and failure, first run the supplied callback and then log an event, with the
 * rewarded or interstitial prefix chosen by the reporter's isRewardedVideo. Failure events go
 * through dispatchEvent so the error message is logged. The two target callbacks only log and
 * never run the callback, and onStart does nothing.
 */
package com.alrebex.playercommon.business;

import kotlin.jvm.functions.Function0;

import clickstate.AdInstance;

import kotlin.Unit;

import clickevents.JumpListener;

import offer.Impression;

public final class JumpEventListener implements JumpListener {
    /**
     * Continuation handed in by VideoEventReporter.onClick; it runs once the first jump has ended,
     * whether or not it succeeded.
     */
    final Function0<Unit> callback;
    final VideoEventReporter reporter;
    final Impression offer;

    JumpEventListener(Function0<Unit> callback, VideoEventReporter reporter, Impression offer) {
        this.callback = callback;
        this.reporter = reporter;
        this.offer = offer;
    }

    @Override
    public void onStart(@androidx.annotation.Nullable AdInstance sender) {
    }

    @Override
    public void onJumpSuccess(@androidx.annotation.Nullable AdInstance sender, @androidx.annotation.Nullable AdInstance.JumpError error) {
        // The callback runs before reporting, on success as on failure.
        this.callback.invoke();
        VideoEventReporter videoEventReporter = this.reporter;
        String type = videoEventReporter.isRewardedVideo() ? "rx_rv_jump_success" : "rx_inter_jump_success";
        // Mask 4 selects the default progress, null, so the logged event carries no progress
        // parameter.
        VideoEventReporter.reportEvent$default(videoEventReporter, type, this.offer, null, 4, null);
    }

    @Override
    public void onJumpFailure(@androidx.annotation.Nullable AdInstance sender, @androidx.annotation.Nullable AdInstance.JumpError error) {
        this.callback.invoke();
        VideoEventReporter videoEventReporter = this.reporter;
        String type = videoEventReporter.isRewardedVideo() ? "rx_rv_jump_failure" : "rx_inter_jump_failure";
        // A null error is allowed; the failure is then logged with a null message.
        String errorMessage = null;
        if (error != null) {
            errorMessage = error.errorMessage;
        }

        VideoEventReporter.dispatchEvent(videoEventReporter, type, this.offer, errorMessage);
    }

    @Override
    public void onJump2TargetSuccess(@androidx.annotation.Nullable AdInstance sender, @androidx.annotation.Nullable AdInstance.JumpError error) {
        // Unlike the first jump, reaching the target does not invoke the callback.
        VideoEventReporter videoEventReporter = this.reporter;
        String type = videoEventReporter.isRewardedVideo() ? "rx_rv_jump_target_succes" : "rx_inter_jump_target_succes";
        VideoEventReporter.reportEvent$default(videoEventReporter, type, this.offer, null, 4, null);
    }

    @Override
    public void onJump2TargetFailure(@androidx.annotation.Nullable AdInstance sender, @androidx.annotation.Nullable AdInstance.JumpError error) {
        VideoEventReporter videoEventReporter = this.reporter;
        String type = videoEventReporter.isRewardedVideo() ? "rx_rv_jump_target_failure" : "rx_inter_jump_target_failure";
        VideoEventReporter.dispatchEvent(
                videoEventReporter, type, this.offer, error != null ? error.errorMessage : null);
    }
}
