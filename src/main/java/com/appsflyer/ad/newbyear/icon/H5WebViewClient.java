/*
 * Decides which links the ad page's WebView handles itself. A URL starting with any of three
 * decoded prefixes is wrapped in an Intent with a decoded action and started from the stored
 * context. Every other URL falls through to the default WebViewClient behaviour.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import strings.StringDecoder;

class H5WebViewClient extends WebViewClient {

    final Context context;
    final H5PageView host;

    H5WebViewClient(H5PageView host, Context context) {
        this.host = host;
        this.context = context;
    }

    //Android 5.0之后使用这个方法 拦截url并跳转
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Any exception, such as no activity resolving the intent, is printed, and the method then
        // returns the default result so the WebView loads the URL as usual.
        try {
            String url = request.getUrl().toString();
            // An empty URL skips the prefix checks entirely.
            if (TextUtils.isEmpty(url)) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            if (url.startsWith(StringDecoder.decode(new byte[]{}, "")) || url.startsWith(StringDecoder.decode(new byte[]{}, "")) || url.startsWith(StringDecoder.decode(new byte[]{}, ""))) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
