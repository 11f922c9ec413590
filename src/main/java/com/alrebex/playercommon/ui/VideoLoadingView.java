package com.alrebex.playercommon.ui;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Spinner over the video while the player is not ready yet.
 */
public final class VideoLoadingView extends FrameLayout {

    public VideoLoadingView(BaseVideoActivity activity) {
        super(activity);
        ProgressBar spinner = new ProgressBar(activity);
        spinner.setIndeterminate(true);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
