// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): scheduler.Scheduler.
package com.alrebex.playercommon.exoplayer2.scheduler;

public interface Scheduler {
    boolean cancel();
}
