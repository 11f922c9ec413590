package app.session;

/**
 * Reports a tick, which posts this runnable again, only while the tracker is active; otherwise the
 * chain stops.
 */
class TickRunnable implements Runnable{
    final SessionTracker tracker;

    TickRunnable(SessionTracker tracker){
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if(!tracker.active){
            return;
        }
        tracker.reportTick();
    }
}
