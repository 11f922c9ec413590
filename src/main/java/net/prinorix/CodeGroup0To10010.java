/*
 * Supplies a fixed list of five codes, 0 and then 10007 through 10010, through a no-argument
 * function whose one shared object is INSTANCE; each call builds a new list.
 */
package net.prinorix;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class CodeGroup0To10010 extends Lambda<List<? extends Integer>> implements Function0<List<? extends Integer>> {
   public static final CodeGroup0To10010 INSTANCE = new CodeGroup0To10010();

   @Override
   @NotNull
   public final List<Integer> invoke() {
      return CollectionsKt.listOf(new Integer[]{0, 10007, 10008, 10009, 10010});
   }

   CodeGroup0To10010() {
      super(0);
   }
}
