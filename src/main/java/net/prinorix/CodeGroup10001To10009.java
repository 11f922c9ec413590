/*
 * Supplies the odd codes 10001 through 10009 as a fixed five-element list through a no-argument
 * function; INSTANCE is its one shared object, and each call builds a new list.
 */
package net.prinorix;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class CodeGroup10001To10009 extends Lambda<List<? extends Integer>> implements Function0<List<? extends Integer>> {
   public static final CodeGroup10001To10009 INSTANCE = new CodeGroup10001To10009();

   @Override
   @NotNull
   public final List<Integer> invoke() {
      return CollectionsKt.listOf(new Integer[]{10001, 10003, 10005, 10007, 10009});
   }

   CodeGroup10001To10009() {
      super(0);
   }
}
