// Stand-in for Glide's GlideSuppliers (shaded): the supplier type and memoize, which MemoizingSupplier implements.
package com.alrebex.rcommonlib.glide.util;

public final class Suppliers {
    private Suppliers() {
    }

    public interface Supplier {
        Object get();
    }

    public static Supplier memorize(Supplier supplier) {
        return new MemoizingSupplier(supplier);
    }
}
