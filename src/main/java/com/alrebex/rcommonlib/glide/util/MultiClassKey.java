/*
 * Equality key made of two required classes and an optional third, for hash map lookups. The
 * setters make an instance reusable, so one key can be refilled for each lookup. A key must not be
 * changed while a map holds it, since its hash would change with it.
 */
package com.alrebex.rcommonlib.glide.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MultiClassKey {
    private Class<?> first;
    private Class<?> second;
    private Class<?> third;

    /**
     * Leaves all fields null, so set must be called before equals or hashCode.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second) {
        this.set(first, second);
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.set(first, second, third);
    }

    public void set(@NonNull Class<?> first, @NonNull Class<?> second) {
        this.set(first, second, null);
    }

    public void set(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && MultiClassKey.class == o.getClass()) {
            MultiClassKey that = (MultiClassKey) o;
            return this.first.equals(that.first) && this.second.equals(that.second) && Util.bothNullOrEqual(this.third, that.third);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.first.hashCode();
        result = 31 * result + this.second.hashCode();
        // A missing third class adds 0, and equals treats two nulls as equal, so the two stay
        // consistent.
        result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }
}
