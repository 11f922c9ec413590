/*
 * Vertical page that stacks a header bar, holding a close icon and a title, above a WebView that
 * loads the ad's URL. When adData.actionType matches one decoded constant, the header grows taller
 * and gains a reward strip. A CountDownTick drives that strip's progress bar and text, and when it
 * finishes it sets rewardGranted so the strip's clicks are reported. Events leave through the
 * H5Listener set by the owner and are dropped while none is set. Only the AdItem constructor
 * builds the page; the one-argument one leaves adData null.
 */
package com.appsflyer.ad.newbyear.icon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.android.game.R;

import strings.StringDecoder;

public class H5PageView extends LinearLayout {
    WebView webView;
    /**
     * countdownText and progressBar stay null unless the reward strip was built; CountDownTick and
     * restart check for that.
     */
    TextView countdownText;
    ProgressBar progressBar;

    private CountDownTimer countDownTimer;

    H5Listener h5Listener;
    /**
     * Every build step dereferences this, so it must be non-null when the two-argument constructor
     * runs.
     */
    AdItem adData;

    /**
     * True once the countdown finishes. RewardClickListener ignores clicks until then, and restart
     * clears it.
     */
    boolean rewardGranted = false;

    public H5PageView(Context context) {
        super(context);
    }

    public H5PageView(Context context, AdItem adData) {
        super(context);
        this.adData = adData;
        init(context);

    }

    private void buildLayout(final Context context) {
        int topHeight;
        // The reward variant needs 153 dp so the header can hold the countdown strip placed 60 dp
        // down; otherwise a 63 dp bar holds just the icon and title.
        if (TextUtils.equals(adData.actionType, StringDecoder.decode(new byte[]{}, ""))) {
            topHeight = dpToPx(context, 153);
        } else {
            topHeight = dpToPx(context, 63);
        }

        RelativeLayout topLayout = new RelativeLayout(context);
        topLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, "")));
        LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, topHeight);
        addView(topLayout, topLayoutParams);

        RelativeLayout.LayoutParams closeIconLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        closeIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        closeIconLayoutParams.leftMargin = dpToPx(context, 10);
        closeIconLayoutParams.topMargin = dpToPx(context, 10);

        ImageView closeIcon = new ImageView(context);
        closeIcon.setImageResource(R.drawable.firingtop1);

        topLayout.addView(closeIcon, closeIconLayoutParams);
        // The close icon leads to onClose, the same path Back takes when the WebView has no
        // history.
        closeIcon.setOnClickListener(new CloseClickListener(this));

        RelativeLayout.LayoutParams topTextLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topTextLayoutParams.topMargin = dpToPx(context, 15);

        TextView topText = new TextView(context);
        topText.setText(StringDecoder.decode(new byte[]{}, ""));
        topText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        topText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topText.setTextColor(Color.WHITE);
        // 17 is Gravity.CENTER, the horizontal and vertical center flags combined.
        topText.setGravity(17);
        topLayout.addView(topText, topTextLayoutParams);

        if (TextUtils.equals(adData.actionType, StringDecoder.decode(new byte[]{}, ""))) {

            RelativeLayout.LayoutParams countdownLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            countdownLayoutParams.topMargin = dpToPx(context, 60);

            ConstraintLayout countDownLayout = new ConstraintLayout(context);
            topLayout.addView(countDownLayout, countdownLayoutParams);

            // The whole strip is clickable, but RewardClickListener passes clicks on only after
            // the countdown has finished.
            countDownLayout.setOnClickListener(new RewardClickListener(this));

            ConstraintLayout.LayoutParams coinIconLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            coinIconLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            coinIconLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            coinIconLayoutParams.rightMargin = dpToPx(context, 10);

            ImageView coinIcon = new ImageView(context);
            // Constraints refer to views by id, so each view gets a generated id before another
            // view's params reference it.
            coinIcon.setId(ImageView.generateViewId());
            coinIcon.setImageResource(R.drawable.firingtop3);
            countDownLayout.addView(coinIcon, coinIconLayoutParams);

            // A width of 0 with both side constraints makes the bar stretch from 40 dp past the
            // parent's left edge to 10 dp before the coin icon, centred vertically on it.
            ConstraintLayout.LayoutParams progressParams = new ConstraintLayout.LayoutParams(0, dpToPx(context, 15));
            progressParams.leftMargin = dpToPx(context, 40);
            progressParams.rightMargin = dpToPx(context, 10);
            progressParams.topToTop = coinIcon.getId();
            progressParams.bottomToBottom = coinIcon.getId();
            progressParams.rightToLeft = coinIcon.getId();
            progressParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;

            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(ProgressBar.generateViewId());
            // The max is in milliseconds to match CountDownTick's elapsed progress; for example,
            // startTime 5 gives 5000. With startTime at 0 or below, the default max stays and no
            // timer starts.
            if (adData.startTime > 0) {
                progressBar.setMax((int) (adData.startTime * 1000L));
            }
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.firingprogress1, null));
            countDownLayout.addView(progressBar, progressParams);

            ConstraintLayout.LayoutParams textLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textLayoutParams.leftToLeft = progressBar.getId();
            textLayoutParams.rightToRight = progressBar.getId();
            textLayoutParams.topToBottom = progressBar.getId();
            textLayoutParams.topMargin = dpToPx(context, 10);

            countdownText = new TextView(context);
            countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            countdownText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            countdownText.setTextColor(Color.WHITE);
            countdownText.setText(StringDecoder.decode(new byte[]{}, "") + adData.startTime + StringDecoder.decode(new byte[]{}, ""));
            countDownLayout.addView(countdownText, textLayoutParams);

            // Runs during construction, so the countdown starts before the view is attached or a
            // listener is set; a finish in that gap reaches no listener.
            startCountDown();
        }
    }

    private void startCountDown() {
        if (adData.startTime > 0) {
            // startTime is in seconds, and the timer ticks every 50 ms.
            countDownTimer = new CountDownTick(this, adData.startTime * 1000L, 50L);
            countDownTimer.start();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // The header is added first so the vertical LinearLayout stacks it on top; the WebView
        // added next fills the remaining height.
        buildLayout(context);

        LinearLayout.LayoutParams webViewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView = new WebView(context);
        addView(webView, webViewLayoutParams);

        // H5WebViewClient sends some link schemes to other activities instead of loading them in
        // this WebView.
        webView.setWebViewClient(new H5WebViewClient(this, context));
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webView.loadUrl(adData.url);
        webView.setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * onReward, onClose and onRewardClick all forward to h5Listener and do nothing when it is
     * null.
     */
    final void onReward() {
        if (h5Listener != null) {
            h5Listener.onReward();
        }
    }

    final void onClose() {
        if (h5Listener != null) {
            h5Listener.onClose();
        }
    }

    final void onRewardClick() {
        if (h5Listener != null) {
            h5Listener.onRewardClick();
        }
    }

    /**
     * Replays the countdown: it clears the reward flag, stops any running timer, resets the label,
     * then starts a new timer. The progress bar is not reset here; the next tick overwrites it.
     */
    public void restart() {
        rewardGranted = false;
        cancelCountDown();
        if (countdownText != null) {
            countdownText.setText(StringDecoder.decode(new byte[]{}, "") + adData.startTime + StringDecoder.decode(new byte[]{}, ""));
        }
        startCountDown();
    }

    /**
     * Nulling the field makes repeated calls harmless and lets startCountDown install a fresh
     * timer.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void setH5Listener(H5Listener h5Listener) {
        this.h5Listener = h5Listener;
    }

    /**
     * Rounds to the nearest pixel; for example, 10 dp at density 2.75 gives 27.5 + 0.5, which
     * truncates to 28 px.
     */
    private int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Implemented by the owner. onReward fires when a countdown finishes, and onRewardClick fires
     * only for strip clicks after that.
     */
    public interface H5Listener {

        void onClose();

        void onRewardClick();

        void onReward();
    }
}
