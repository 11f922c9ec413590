/*
 * View that shows an ad's image, loaded with Glide, and overlays the title as a single ellipsized
 * line along the image's bottom edge. The width and height given to the constructor only choose
 * the centring rule and the title's bottom margin. The view's actual size comes from the layout
 * params the caller supplies when adding it.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import strings.StringDecoder;

public class Icon extends RelativeLayout {
    private int width;
    private int height;
    private AdItem adData;

    public Icon(Context context) {
        super(context);
    }

    public Icon(Context context, AdItem adData, int width, int height) {
        super(context);
        this.adData = adData;
        this.width = width;
        this.height = height;
        buildViews(context);
    }

    private void buildViews(Context context) {
        // With a null AdItem, or through the one-argument constructor, the view stays empty.
        if (adData == null) {
            return;
        }
        // 图标与标题
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (width > height) {
            iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (width < height) {
            iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        ImageView iconView = new ImageView(context);
        iconView.setId(ImageView.generateViewId());

        // The subtitle field is used as the image source; when it is empty, the ImageView stays
        // blank.
        if (!TextUtils.isEmpty(adData.subtitle)) {
            com.appsflyer.glide.Glide.with(context)
                    .load(adData.subtitle)
                    .into(iconView);
        }
        addView(iconView, iconLayoutParams);

        if (!TextUtils.isEmpty(adData.title)) {
            RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, iconView.getId());
            textLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // In a portrait box the title is raised by half the extra height. Example: width 100
            // and height 160 give 30, the bottom edge of a square image fitted and centred in that
            // box.
            if (width < height) {
                textLayoutParams.bottomMargin = (height - width) / 2;
            }
            TextView textView = new TextView(context);
            textView.setSingleLine(true);
            // TruncateAt.valueOf throws IllegalArgumentException if the decoded name matches no
            // constant.
            textView.setEllipsize(TextUtils.TruncateAt.valueOf(StringDecoder.decode(new byte[]{}, "")));
            textView.setTextColor(Color.BLACK);
            textView.setText(adData.title);
            addView(textView, textLayoutParams);
        }
    }
}
