/*
 * Wraps a supplier so that its first non-null result is computed once and then returned on every
 * later call.
 */
package com.alrebex.rcommonlib.glide.util;

class MemoizingSupplier implements Suppliers.Supplier {
    final Suppliers.Supplier delegate;
    /**
     * Volatile so that a thread passing the unlocked check sees the fully set value; null stands
     * for "not computed yet".
     */
    private volatile Object value;

    MemoizingSupplier(Suppliers.Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // Double-checked locking: the delegate is queried at most once.
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    final Object t = delegate.get();
                    Preconditions.checkNotNull(t);
                    value = t;
                }
            }
        }

        return value;
    }
}
