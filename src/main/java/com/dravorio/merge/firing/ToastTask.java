/*
 * Runnable that shows a short toast with the stored message, using the global ContextHolder
 * context rather than an activity.
 */
package com.dravorio.merge.firing;

import core.ContextHolder;

import android.widget.Toast;

final class ToastTask implements Runnable {
    final String message;

    ToastTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        // Toast needs a Looper thread, so this task belongs on the main thread.
        Toast toast = Toast.makeText(ContextHolder.context, message, Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.show();
    }
}
