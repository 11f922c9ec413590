// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): scheduler.PlatformScheduler over JobScheduler.
package com.alrebex.playercommon.exoplayer2.scheduler;

import android.app.job.JobScheduler;
import android.content.Context;

public final class PlatformScheduler implements Scheduler {
    private final int jobId;
    private final JobScheduler jobScheduler;

    public PlatformScheduler(Context context, int jobId) {
        this.jobId = jobId;
        this.jobScheduler = (JobScheduler) context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    @Override
    public boolean cancel() {
        jobScheduler.cancel(jobId);
        return true;
    }
}
