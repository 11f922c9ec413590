/*
 * Supplies the fixed three-code list 106, 107 and 108 through a no-argument function; INSTANCE is
 * its one shared object, and each call builds a new list.
 */
package net.prinorix;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class CodeGroup106To108 extends Lambda<List<? extends Integer>> implements Function0<List<? extends Integer>> {
   public static final CodeGroup106To108 INSTANCE = new CodeGroup106To108();

   @Override
   @NotNull
   public final List<Integer> invoke() {
      return CollectionsKt.listOf(new Integer[]{106, 107, 108});
   }

   CodeGroup106To108() {
      super(0);
   }
}
