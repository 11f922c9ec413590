/*
 * Builds an extractor media source for the activity's impression video. Each invoke wraps the data
 * source factory that the holder returns for this activity in a new Factory, and reads the video
 * URL from the current impression at call time.
 */
package com.alrebex.playercommon.ui;

import android.net.Uri;

import com.alrebex.playercommon.business.SourceFactoryHolder;
import com.alrebex.playercommon.exoplayer2.source.ExtractorMediaSource;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import offer.Impression;

final class PlaybackSourceProvider extends Lambda<ExtractorMediaSource> implements Function0<ExtractorMediaSource> {
    final BaseVideoActivity activity;

    @Override
    public final ExtractorMediaSource invoke() {
        // The factory is rebuilt on every call, so no factory state carries over between sources.
        ExtractorMediaSource.Factory factory = new ExtractorMediaSource.Factory(SourceFactoryHolder.INSTANCE.getSourceFactory(activity));
        Impression impression = activity.getImpression();
        return factory.createMediaSource(Uri.parse(impression != null ? impression.getVideoUrl() : null));
    }

    PlaybackSourceProvider(BaseVideoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
