/*
 * Immutable holder of the audio session id used for tunneled playback, with value equality on that
 * id. DEFAULT carries 0. equals requires the exact same class, and hashCode returns the id itself,
 * so equal configs hash equally.
 */
package com.alrebex.playercommon.exoplayer2;

import androidx.annotation.Nullable;

public final class TunnelingConfig {
    public static final TunnelingConfig DEFAULT = new TunnelingConfig(0);
    public final int tunnelingAudioSessionId;

    public TunnelingConfig(int tunnelingAudioSessionId) {
        this.tunnelingAudioSessionId = tunnelingAudioSessionId;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other != null && TunnelingConfig.class == other.getClass()) {
            TunnelingConfig otherConfig = (TunnelingConfig) other;
            return this.tunnelingAudioSessionId == otherConfig.tunnelingAudioSessionId;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.tunnelingAudioSessionId;
    }
}
