/*
 * Reports the life of one ad video to analytics and to the offer's tracking urls. A subclass only
 * says whether the video is rewarded, which picks the "rx_rv_" or "rx_inter_" event names.
 * setUpTracking loads the offer's video tracking and resets the 25/50/75/100 milestones; after it,
 * progress updates report each milestone once. current keeps the last progress, so that pause,
 * resume, click and close events carry it. Impression urls are sent on every show, and notice urls
 * after a click until one pass over them completes.
 */
package com.alrebex.playercommon.business;

import app.analytics.AnalyticsLogger;

import click.ClickHandler;

import kotlin.collections.CollectionsKt;

import com.alrebex.PlayerError;
import com.alrebex.SdkManager;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.util4.Logger2;

import net.prinorix.RequestSender;

import offer.Impression;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class VideoEventReporter {
    /**
     * Last progress passed to onProgressChanged; it stays 0 until the first update.
     */
    private int current;
    /**
     * Guards onNearEnd so it fires at most once; setUpTracking does not reset it.
     */
    private boolean nearEndReached;
    private boolean noticesTracked;
    @org.jetbrains.annotations.NotNull
    private VideoTrackProgress tracker = new VideoTrackProgress();
    @org.jetbrains.annotations.NotNull
    private final List<Integer> progressMilestones = new ArrayList<>();

    private final void trackImpressions(final Impression offer) {
        try {
            // The impression url field is parsed as a JSON array of urls; urls before a bad entry
            // have already been requested when the exception stops the loop.
            JSONArray urls = new JSONArray(offer.getImpressionUrl());
            int length = urls.length();
            for (int index = 0; index < length; index++) {
                String url = urls.getString(index);
                Logger2.debug$default(Logger2.INSTANCE, "on track impress " + url, null, 2, null);
                RequestSender.instance.sendRequest(url);
            }
        } catch (JSONException ignored) {
            // a malformed url list is skipped
        }
    }

    // Notice urls are sent only once per reporter.
    private final void trackClickNotices(final Impression offer) {
        if (noticesTracked) {
            return;
        }
        // The analytics notice event is logged before the urls are parsed, so a failed parse logs
        // it again on the next click.
        AnalyticsLogger.logUnitEvent(isRewardedVideo() ? "rx_rv_notice" : "rx_inter_notice", offer.getUnitId(),
                offer.getTemplateId(), offer.getOfferId(), offer.getRequestId(), null);
        try {
            JSONArray urls = new JSONArray(offer.getNoticeUrl());
            int length = urls.length();
            for (int index = 0; index < length; index++) {
                String url = urls.getString(index);
                Logger2.debug$default(Logger2.INSTANCE, "on track click " + url, null, 2, null);
                RequestSender.instance.sendRequest(url);
            }
            // Set only after every url was sent, so a list that fails to parse is tried again on
            // the next click.
            noticesTracked = true;
        } catch (JSONException ignored) {
            // a malformed url list is skipped
        }
    }

    /**
     * Static bridge to the private reportEventWithMessage, used by JumpEventListener for failure
     * events.
     */
    public static final void dispatchEvent(VideoEventReporter reporter, final String event, final Impression offer,
            final String message) {
        reporter.reportEventWithMessage(event, offer, message);
    }

    public final void setUpTracking(@androidx.annotation.Nullable
    Impression offer) {
        if (offer == null) {
            return;
        }
        tracker = VideoTrackProgress.Companion.fromJson(offer.getVideoTracking());
        tracker.reportVideoLoaded();
        List<Integer> milestones = progressMilestones;
        milestones.clear();
        // Ascending order matters, because onProgressChanged takes the first milestone the
        // progress has passed.
        milestones.addAll(CollectionsKt.listOf(new Integer[]{Integer.valueOf(25), Integer.valueOf(50),
                Integer.valueOf(75), Integer.valueOf(100)}));
    }

    public final void onResume(@androidx.annotation.Nullable
    Impression offer) {
        if (offer == null) {
            return;
        }
        Logger2.debug$default(Logger2.INSTANCE, "onVideoResume", null, 2, null);
        reportEvent(isRewardedVideo() ? "rx_rv_resume" : "rx_inter_resume", offer, Integer.valueOf(current));
    }

    public final void onPause(@androidx.annotation.Nullable
    Impression offer) {
        if (offer == null) {
            return;
        }
        Logger2.debug$default(Logger2.INSTANCE, "onVideoPause", null, 2, null);
        reportEvent(isRewardedVideo() ? "rx_rv_pause" : "rx_inter_pause", offer, Integer.valueOf(current));
    }

    public void onShow(@androidx.annotation.Nullable
    Impression offer) {
        if (offer == null) {
            return;
        }
        trackImpressions(offer);
        reportEvent$default(this, isRewardedVideo() ? "rx_rv_showsuccess" : "rx_inter_showsuccess", offer, null, 4, null);
    }

    public final void onEndCardShown(@org.jetbrains.annotations.NotNull
    Impression offer) {
        reportEvent$default(this, isRewardedVideo() ? "rx_rv_endcard" : "rx_inter_endcard", offer, null, 4, null);
    }

    public final void onProgressChanged(@androidx.annotation.Nullable
    Impression offer, int progress) {
        if (offer == null) {
            return;
        }
        Logger2.debug$default(Logger2.INSTANCE, "onProgressChange " + progress, null, 2, null);
        this.current = progress;
        tracker.reportProgress(progress);
        int reachedMilestone = -1;
        // Strictly above 80, so a progress of exactly 80 does not count.
        if (progress > 80 && !nearEndReached) {
            nearEndReached = true;
            onNearEnd();
        }
        // first milestone not yet reported that the progress has passed
        for (Integer milestone : progressMilestones) {
            int value = milestone.intValue();
            if (progress >= value) {
                reachedMilestone = value;
                break;
            }
        }
        // Example: with [25, 50, 75, 100] left and progress 60, the loop stops at 25, so 25 is
        // removed and reported now and 50 is reported on the next update. If nothing has been
        // passed, -1 is not in the list and nothing is reported.
        if (progressMilestones.remove(Integer.valueOf(reachedMilestone))) {
            Logger2.debug$default(Logger2.INSTANCE, "on sdk track video progress " + reachedMilestone, null, 2, null);
            reportEvent(isRewardedVideo() ? "rx_rv_showprogress" : "rx_inter_showprogress", offer,
                    Integer.valueOf(reachedMilestone));
        }
    }

    // Called once when playback passes 80 percent.
    public void onNearEnd() {
    }

    public void onClick(@androidx.annotation.Nullable
    Impression offer, @org.jetbrains.annotations.NotNull
    Function0<Unit> callback) {
        if (offer == null) {
            return;
        }
        // The click is handed to ClickHandler with a JumpEventListener that runs the callback and
        // reports the jump outcome.
        new ClickHandler(SdkManager.getInstance().getContext(), offer.getUnitId())
                .handleClick(offer, new JumpEventListener(callback, this, offer));
        trackClickNotices(offer);
        reportEvent(isRewardedVideo() ? "rx_rv_click" : "rx_inter_click", offer, Integer.valueOf(current));
    }

    public void onShowFailed(@androidx.annotation.Nullable
    Impression offer, @org.jetbrains.annotations.NotNull
    PlayerError error) {
        String unitId;
        // Unlike the other handlers, a null offer still logs a failure; missing ids become empty
        // strings.
        if (offer == null || (unitId = offer.getUnitId()) == null) {
            unitId = "";
        }
        String offerId;
        if (offer == null || (offerId = offer.getOfferId()) == null) {
            offerId = "";
        }
        String requestId;
        if (offer == null || (requestId = offer.getRequestId()) == null) {
            requestId = "";
        }
        String templateId;
        if (offer == null || (templateId = offer.getTemplateId()) == null) {
            templateId = "";
        }
        AnalyticsLogger.logFailure(isRewardedVideo() ? "rx_rv_showfailure" : "rx_inter_showfailure", unitId,
                templateId, offerId, requestId, error.getMsg());
    }

    public void onClose(@androidx.annotation.Nullable
    Impression offer) {
        if (offer == null) {
            return;
        }
        // The tracker's close report comes before the analytics close event.
        tracker.reportVideoClose();
        reportEvent(isRewardedVideo() ? "rx_rv_close" : "rx_inter_close", offer, Integer.valueOf(current));
    }

    public abstract boolean isRewardedVideo();

    /**
     * Mask bit 4 means the progress argument was left out and becomes null; a non-null marker
     * throws.
     */
    public static void reportEvent$default(VideoEventReporter reporter, String event, Impression offer,
            Integer progress, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onVideoEvent");
        }
        reporter.reportEvent(event, offer, (mask & 4) != 0 ? null : progress);
    }

    protected final void reportEvent(@org.jetbrains.annotations.NotNull final String event, @androidx.annotation.Nullable final Impression offer,
            @androidx.annotation.Nullable final Integer progress) {
        if (offer == null) {
            return;
        }
        // The parameter map holds only "progress", and only when one is given.
        Map<String, Object> params = new LinkedHashMap<>();
        if (progress != null) {
            params.put("progress", progress.intValue());
        }
        AnalyticsLogger.logUnitEvent(event, offer.getUnitId(), offer.getTemplateId(), offer.getOfferId(),
                offer.getRequestId(), params);
    }

    private final void reportEventWithMessage(final String event, final Impression offer, final String message) {
        // Unlike reportEvent, there is no null check on offer.
        AnalyticsLogger.logFailure(event, offer.getUnitId(), offer.getTemplateId(), offer.getOfferId(),
                offer.getRequestId(), message);
    }
}
