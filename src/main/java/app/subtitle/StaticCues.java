/*
 * Adapts a fixed list of cues to the Subtitle interface, so a player can show them without any
 * timing lookups.
 */
package app.subtitle;

import com.alrebex.playercommon.exoplayer2.text.Cue;
import com.alrebex.playercommon.exoplayer2.text.Subtitle;

import java.util.List;

/** A subtitle with a single event whose cues apply at every time. */
final class StaticCues implements Subtitle {

    /**
     * Held by reference and not copied, so later changes to the caller's list show up in getCues.
     */
    private final List<Cue> cues;

    public StaticCues(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return cues;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // -1 reports that no event follows timeUs.
        return -1;
    }
}
