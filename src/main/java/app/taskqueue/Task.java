/*
 * A unit of work; execute receives the running queue and its extras.
 */
package app.taskqueue;

import android.os.Bundle;

public interface Task {
    public void execute(TaskQueue queue, Bundle results);
}
