/*
 * Hosts a full-screen web view for an interactive ad page whose url, unit id and unique id arrive
 * as intent extras. onCreate builds a WebBridgeImpl from those ids and the unit stored under the
 * unique id. It then gets a web view from WebViewManager and registers this activity as its chrome
 * and page listener before showing it. Page starts, the first finished load and load errors go to
 * the bridge's callback when one is set, while progress and console errors decide when the loading
 * indicator hides and the back image appears. onDestroy releases the bridge and hands the web view
 * back to the manager.
 */
package com.alrebex.core.interactivead.activity;

import bridge.WebBridge;

import bridgeimpl.WebBridgeImpl;

import listener.WebChromeListener;
import listener.WebViewListener;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.util4.Logger2;

import com.alrebex.adlibrary.web.webview.RBaseWebView;
import com.alrebex.open.R;

import java.util.Random;

public class RXBrowserActivity extends Activity implements WebChromeListener, WebViewListener {

    /**
     * Intent extra keys read in onCreate; a missing or empty PARAM_URL closes the activity at
     * once.
     */
    public static final String PARAM_URL = "param_url";
    public static final String UNITY_ID = "unityid";
    public static final String UNIQUELY_ID = "uniquely_id";

    private WebBridge webBridge;
    private RBaseWebView webView;
    private String unityId = "";
    private String uniquelyId = "";
    /**
     * All three are checked on create, but the run-time request in onCreate asks only for the
     * network state permission.
     */
    private String[] requiredPermissions = new String[]{android.Manifest.permission.ACCESS_NETWORK_STATE,android.Manifest.permission.READ_PHONE_STATE,android.Manifest.permission.INTERNET};
    /**
     * Set from hasPermissions on create and overwritten when the permission result arrives.
     */
    boolean permissionsGranted = false;

    /**
     * Becomes true the first time progress reaches 99 and is never reset, so the loading indicator
     * is not shown again for later pages in the same activity.
     */
    private Boolean pageFinished = false;

    /**
     * Stops at the first permission not granted and returns false; returns true when all are
     * granted or the array is empty. checkSelfPermission needs API 23 or later.
     */
    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        String url = intent.getStringExtra(PARAM_URL);
        unityId = intent.getStringExtra(UNITY_ID);
        uniquelyId = intent.getStringExtra(UNIQUELY_ID);
        // Finishing here happens before the bridge and web view are built, so both fields stay
        // null for onDestroy.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        permissionsGranted = hasPermissions(requiredPermissions);
        // The request runs only when something is still missing.
        if (!permissionsGranted) {
            // 请求权限
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_NETWORK_STATE}, 100110);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // A window feature has to be requested before setContentView, so these window calls come
        // before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.roulax_activity_layout_webview);

        RelativeLayout contentLayout = findViewById(R.id.roulax_webview_container);
        // The bridge receives whatever the unit store holds under the unique id.
        webBridge = new WebBridgeImpl(this, unityId, uniquelyId, store.UnitStore.units.get(uniquelyId));

        webView = webviews.WebViewManager.INSTANCE.createWebView(url);
        // Listeners and the bridge are attached before show so the first progress and page events
        // reach this activity.
        webView.setChromeListener(this);
        webView.setWebViewListener(this);
        webView.setWebBridge(webBridge);

        contentLayout.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // This image is the only user control here that finishes the activity, because onKeyDown
        // consumes the hardware back key.
        findViewById(R.id.roulax_webview_back).setOnClickListener(view -> onBackButtonClicked(view));

        webView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing was set up when onCreate finished early without a url
        if (webBridge != null) {
            ((WebBridgeImpl)webBridge).release();
        }
        if (webView != null) {
            webviews.WebViewManager.INSTANCE.destroyWebView(webView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed without calling the superclass, so pressing it leaves the page
        // open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 100110 is the request code used in onCreate. With an empty grantResults array, as for a
        // cancelled request, the loop does not run and the flag stays true.
        if (requestCode == 100110) {
            permissionsGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = false;
                    break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void onBackButtonClicked(View view) {
        finish();
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        webView.setProgress(newProgress);
        // Example: progress 40 shows the loading view; 99 or 100 hides it, reveals the back image
        // and sets pageFinished, after which every call takes the else branch, even a later 10.
        if (!pageFinished && newProgress < 99) {
            webView.showLoading();
        } else {
            ImageView closeIv = findViewById(R.id.roulax_webview_back);
            if (closeIv != null) {
                closeIv.setVisibility(View.VISIBLE);
            }

            webView.hideLoading();
            pageFinished = true;
        }

        // From 80 upward the progress value is pushed to the web view a second time.
        if (newProgress < 80) return;

        Random random = new Random();
        random.nextInt(15);
        webView.setProgress(newProgress);
    }

    @Override
    public void onConsoleMessage(ConsoleMessage consoleMessage) {
        // Only error-level console messages reveal the back image and get logged under the
        // "Roulax_Interactive" tag; other levels are ignored.
        if (ConsoleMessage.MessageLevel.ERROR == consoleMessage.messageLevel()) {
            //显示关闭按钮
            ImageView closeIv = findViewById(R.id.roulax_webview_back);
            if (closeIv != null) {
                closeIv.setVisibility(View.VISIBLE);
            }
            Logger2.INSTANCE.debug("onConsoleMessage -->" +
                    consoleMessage.messageLevel() + " " +
                    consoleMessage.sourceId() + " " +
                    consoleMessage.lineNumber() + " " +
                    consoleMessage.message(), "Roulax_Interactive");
        }
    }

    @Override
    public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
        // Every page start is forwarded, unlike page loads; the cast relies on onCreate having
        // built a WebBridgeImpl.
        if (((WebBridgeImpl)webBridge).getCallback() != null) {
            ((WebBridgeImpl)webBridge).getCallback().onPageStarted();
        }
    }

    /**
     * Guards onPageLoaded, which is reported at most once per activity.
     */
    private boolean pageLoadReported = false;

    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
        // The flag is set only when a callback exists, so a finish seen while no callback is set
        // does not use up the single report.
        if (((WebBridgeImpl)webBridge).getCallback() != null && !pageLoadReported) {
            pageLoadReported = true;
            ((WebBridgeImpl)webBridge).getCallback().onPageLoaded(url);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedError(@Nullable WebView view, @Nullable WebResourceRequest request, @Nullable WebResourceError error) {
        if (((WebBridgeImpl)webBridge).getCallback() != null) {
            String url = "";
            int errorCode = 0;
            String errorMsg = "";
            // On API 21 and 22 nothing is reported; from API 23 the url, code and description are
            // sent, with "", 0 and "" for any part that is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (request != null && request.getUrl() != null) {
                    url = request.getUrl().toString();
                }
                if (error != null) {
                    errorCode = error.getErrorCode();
                    if (error.getDescription() != null) {
                        errorMsg = error.getDescription().toString();
                    }
                }
                ((WebBridgeImpl)webBridge).getCallback().onReceivedError(url, errorCode, errorMsg);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(@Nullable WebView view, @Nullable WebResourceRequest request, @Nullable WebResourceResponse errorResponse) {
        if (((WebBridgeImpl)webBridge).getCallback() != null) {
            String url = "";
            int errorCode = 0;
            String errorMsg = "";
            if (request != null && request.getUrl() != null) {
                url = request.getUrl().toString();
            }
            if (errorResponse != null) {
                // The HTTP status code, such as 404, goes into the same onReceivedError callback
                // used for load errors, and the message is the response data's toString.
                errorCode = errorResponse.getStatusCode();
                if (errorResponse.getData() != null) {
                    errorMsg = errorResponse.getData().toString();
                }
            }
            ((WebBridgeImpl)webBridge).getCallback().onReceivedError(url, errorCode, errorMsg);
        }
    }

    @Override
    public void onPageCommitVisible(@Nullable WebView view, @Nullable String url) {

    }
}
