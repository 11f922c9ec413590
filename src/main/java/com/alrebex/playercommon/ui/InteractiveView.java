package com.alrebex.playercommon.ui;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.alrebex.adlibrary.web.webview.RBaseWebView;
import com.alrebex.playercommon.business.VideoEventReporter;

import kotlin.Lazy;
import kotlin.LazyKt;

import offer.AdUnitConfig;
import offer.Impression;

/**
 * End card shown after the video: a page with the offer's image, title, description and button.
 * A tap on it is an ad click; once the page has loaded the end card counts as shown, and after the
 * unit's close delay the ad can be closed.
 */
public final class InteractiveView extends FrameLayout {
    private final BaseVideoActivity activity;
    private final VideoEventReporter eventReporter;
    private final Impression impression;
    private final Lazy<AdUnitConfig> adUnitConfig = LazyKt.lazy(new DefaultUnitProvider(this));
    private final RBaseWebView webView;
    private boolean pageFinished;

    public InteractiveView(BaseVideoActivity activity) {
        super(activity);
        this.activity = activity;
        this.eventReporter = activity.getEventReporter();
        this.impression = activity.getImpression();
        webView = new RBaseWebView(activity);
        webView.addWebViewListener(new WebPageLoadListener(this, webView));
        webView.setRWebViewClickListener(new EndCardClickListener(this));
        webView.setWebViewClickable(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView.getWebView().loadDataWithBaseURL(null, endCardPage(impression), "text/html", "UTF-8", null);
    }

    private static String endCardPage(Impression offer) {
        return "<html><body style=\"margin:0;background:#000;color:#fff;text-align:center\">"
                + "<img src=\"" + TextUtils.htmlEncode(offer.getImage()) + "\" style=\"max-width:100%\"/>"
                + "<h3>" + TextUtils.htmlEncode(offer.getTitle()) + "</h3>"
                + "<p>" + TextUtils.htmlEncode(offer.getDesc()) + "</p>"
                + "<div style=\"margin:16px;padding:12px;background:#2E7D32\">" + TextUtils.htmlEncode(offer.getCta())
                + "</div></body></html>";
    }

    public static final VideoEventReporter getEventReporter(InteractiveView view) {
        return view.eventReporter;
    }

    public static final Impression getImpression(InteractiveView view) {
        return view.impression;
    }

    public static final AdUnitConfig getAdUnitConfig(InteractiveView view) {
        return view.adUnitConfig.getValue();
    }

    public static final boolean isPageFinished(InteractiveView view) {
        return view.pageFinished;
    }

    public static final void setPageFinished(InteractiveView view, boolean finished) {
        view.pageFinished = finished;
    }

    public static final void onPageLoaded(InteractiveView view) {
        if (view.eventReporter != null) {
            view.eventReporter.onEndCardShown(view.impression);
        }
    }

    // The close delay has passed: the ad may be closed now.
    public static final void close(InteractiveView view) {
        BaseVideoActivity.showCloseButton(view.activity);
    }
}
