/*
 * Keeps a process-wide map from unit id to the RewardVideoController that RewardVideoLoader
 * creates lazily, so other code can find a controller by unit id. The map is a static HashMap with
 * no locking, and registering the same id again replaces the earlier controller.
 */
package com.alrebex.reward;

import java.util.HashMap;

import kotlin.jvm.internal.TypeIntrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RewardControllerRegistry {

    public static final RewardControllerRegistry INSTANCE = new RewardControllerRegistry();

    private static final HashMap<String, RewardVideoController> controllers = new HashMap<>();

    private RewardControllerRegistry() {
    }

    public final void register(@NonNull String unitId, @NonNull RewardVideoController controller) {
        controllers.put(unitId, controller);
    }

    public final void unregister(@Nullable String unitId) {
        TypeIntrinsics.asMutableMap(controllers).remove(unitId);
    }

    @Nullable
    public final RewardVideoController getController(@Nullable String unitId) {
        // Returns null when nothing is registered for the id.
        return controllers.get(unitId);
    }
}
