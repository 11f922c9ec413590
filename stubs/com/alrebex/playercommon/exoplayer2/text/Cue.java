// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): a subtitle cue.
package com.alrebex.playercommon.exoplayer2.text;

public class Cue {
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
