package app.util4;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ObjectUtilsKt {

    /**
     * Returns a new list with the non-null elements of the collection.
     */
    @org.jetbrains.annotations.NotNull
    public static final <T> List<T> filterNotNull(@org.jetbrains.annotations.NotNull Collection<? extends T> collection) {
        // Presized to the input size, the upper bound on how many elements are kept.
        List arrayList = new ArrayList(collection.size());
        for (Object next : collection) {
            if (next != null) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public static final boolean isMainThread() {
        // Looper.myLooper() is null on threads without a looper, which compares unequal to the
        // main looper, so those threads count as not main.
        return Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
    }

    /**
     * Runs the block when condition is true and returns condition.
     */
    public static final boolean ifTrue(boolean condition, @org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function0<Unit> block) {
        if (condition) {
            block.invoke();
        }
        return condition;
    }

    public static final boolean isNotMainThread() {
        return !isMainThread();
    }

    /**
     * Runs the block when condition is false and returns condition.
     */
    public static final boolean ifFalse(boolean condition, @org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function0<Unit> block) {
        if (!condition) {
            block.invoke();
        }
        return condition;
    }
}
