// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): Timeline, with EMPTY backed by the project's EmptyTimeline.
package com.alrebex.playercommon.exoplayer2;

public abstract class Timeline {
    public static final Timeline EMPTY = new EmptyTimeline();

    public static final class Window {
    }

    public static final class Period {
    }

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, boolean setTag, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);
}
