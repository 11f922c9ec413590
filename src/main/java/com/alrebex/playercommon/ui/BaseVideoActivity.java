package com.alrebex.playercommon.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrebex.playercommon.business.VideoEventReporter;
import com.alrebex.rcommonlib.view.CircleProgressView;

import kotlin.Lazy;
import kotlin.LazyKt;

import offer.AdConfig;
import offer.AdUnitConfig;
import offer.Impression;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Full-screen ad of the unit in the "unit_id" extra. Video ads play with a progress ring and bar,
 * then show the end card; other ads draw their own view in initView. Every playback event goes to
 * the ad's reporter.
 */
public abstract class BaseVideoActivity extends Activity {
    public static final String EXTRA_UNIT_ID = "unit_id";

    @Nullable
    private Impression currentOffer;
    private boolean ready;
    private int progress;
    @NotNull
    private final Lazy<AdConfig> adSetting = LazyKt.lazy(new AdConfigProvider(this));
    private FrameLayout root;
    private RoulaxVideoView videoView;
    private CircleProgressView progressView;
    private ProgressBar progressBar;
    private InteractiveView interactiveView;
    private TextView closeButton;

    @Nullable
    public abstract VideoEventReporter getPlayerCallback();

    @Nullable
    public abstract Impression loadOffer();

    @NotNull
    public abstract AdUnitConfig provideSetting();

    public abstract void initView();

    public abstract void onShowError();

    public abstract void onCloseClick();

    public abstract boolean isVideoAd();

    public abstract boolean isFullScreen();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        currentOffer = loadOffer();
        if (currentOffer == null) {
            onShowError();
            return;
        }
        if (isVideoAd()) {
            setUpVideo();
        } else {
            initView();
        }
    }

    private void setUpVideo() {
        float density = getResources().getDisplayMetrics().density;
        root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new RoulaxVideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        progressView = new CircleProgressView(this);
        FrameLayout.LayoutParams ringParams = new FrameLayout.LayoutParams((int) (40 * density), (int) (40 * density),
                Gravity.TOP | Gravity.END);
        ringParams.setMargins(0, (int) (16 * density), (int) (16 * density), 0);
        root.addView(progressView, ringParams);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (4 * density), Gravity.BOTTOM));
        closeButton = new TextView(this);
        closeButton.setText("\u2715");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setTextSize(20);
        closeButton.setPadding((int) (16 * density), (int) (16 * density), (int) (16 * density), (int) (16 * density));
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(v -> onCloseClick());
        root.addView(closeButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        videoView.setUp(new PlaybackSourceProvider(this), new PlayerStateListener(this),
                new ProgressUpdateCallback(this, progressView, progressBar), new PlaybackStartCallback(this),
                new PlaybackPauseCallback(this), new VideoLoadingViewProvider(this));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }

    @Nullable
    public final Impression getCurrentOffer() {
        return currentOffer;
    }

    @Nullable
    public final Impression getImpression() {
        return currentOffer;
    }

    @Nullable
    public final VideoEventReporter getEventReporter() {
        return getPlayerCallback();
    }

    @Nullable
    public final String getAdUnitId() {
        return getIntent().getStringExtra(EXTRA_UNIT_ID);
    }

    // The template cache is keyed by unit id, so the unit id is what finds this ad's template.
    @Nullable
    public final String getTemplateId() {
        return getAdUnitId();
    }

    @NotNull
    public final AdConfig getAdSetting() {
        return adSetting.getValue();
    }

    public final void setCurrentProgress(int progress) {
        this.progress = progress;
    }

    public final int getProgress() {
        return progress;
    }

    // The progress ring and bar have nothing more to show once the video is over.
    public final void onPlaybackEnded() {
        progressView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void showEndCard() {
        if (interactiveView == null) {
            interactiveView = new InteractiveView(this);
            root.addView(interactiveView, root.indexOfChild(closeButton), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        interactiveView.setVisibility(View.VISIBLE);
    }

    public static final void showEndCard(BaseVideoActivity activity) {
        activity.showEndCard();
    }

    public static final void showCloseButton(BaseVideoActivity activity) {
        activity.closeButton.setVisibility(View.VISIBLE);
    }

    public static final boolean isReady(BaseVideoActivity activity) {
        return activity.ready;
    }

    public static final void setReady(BaseVideoActivity activity, boolean ready) {
        activity.ready = ready;
    }
}
