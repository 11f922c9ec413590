/*
 * Declares the hook that builds a player's renderers. It receives the handler on which renderer
 * events are delivered, listeners for video, audio, text and metadata output, and an optional DRM
 * session manager that may be null.
 */
package com.alrebex.playercommon.exoplayer2;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.alrebex.playercommon.exoplayer2.audio.AudioRendererEventListener;
import com.alrebex.playercommon.exoplayer2.drm.DrmSessionManager;
import com.alrebex.playercommon.exoplayer2.drm.FrameworkMediaCrypto;
import com.alrebex.playercommon.exoplayer2.metadata.MetadataOutput;
import com.alrebex.playercommon.exoplayer2.text.TextOutput;
import com.alrebex.playercommon.exoplayer2.video.VideoRendererEventListener;

public interface RenderersFactory {
    Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener, AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput, MetadataOutput metadataRendererOutput, @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager);
}
