// Stand-in for the Unity Ads SDK (shaded as com.unity3d.splash): its VideoPlayerView, a VideoView driven by the web view.
package com.unity3d.splash.services.ads.video;

import android.content.Context;
import android.widget.VideoView;

public class VideoPlayerView extends VideoView {
    private int progressEventInterval = 500;
    private float volume = 1f;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public void prepare(String url, float initialVolume, int timeout) {
        this.volume = initialVolume;
        setVideoPath(url);
    }

    public void play() {
        start();
    }

    public void stop() {
        stopPlayback();
    }

    public void setProgressEventInterval(int milliseconds) {
        this.progressEventInterval = milliseconds;
    }

    public int getProgressEventInterval() {
        return progressEventInterval;
    }

    public float getVolume() {
        return volume;
    }
}
