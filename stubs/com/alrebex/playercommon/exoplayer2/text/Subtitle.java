// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): Subtitle.
package com.alrebex.playercommon.exoplayer2.text;

import java.util.List;

public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List<Cue> getCues(long timeUs);
}
