package util;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

// Runs an action, then every task queued while waiting for it; the queue is emptied.
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void runAll(List<Function0<?>> tasks, Function0<?> action) {
        action.invoke();
        List<Function0<?>> pending = new ArrayList<>(tasks);
        tasks.clear();
        for (Function0<?> task : pending) {
            task.invoke();
        }
    }
}
