package com.dravorio.merge.firing;

// Reconnects to the install referrer service after a disconnect.
class ReferrerRetryRunnable implements Runnable {
    final ReferrerStateListener owner;

    ReferrerRetryRunnable(ReferrerStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.manager.init(owner.context.getApplicationContext());
    }
}
