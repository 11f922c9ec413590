/*
 * Callback that receives a task's exception and the queue's shared extras Bundle.
 */
package app.taskqueue;

import android.os.Bundle;

public interface ErrorListener {
    public void onError(Throwable e, Bundle results);
}
