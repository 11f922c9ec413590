/*
 * Supplies the fixed codes 10005, 10006, 10009 and 10010, in that order, through a no-argument
 * function; INSTANCE is its one shared object, and each call builds a new list.
 */
package net.prinorix;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class CodeGroup10005To10010 extends Lambda<List<? extends Integer>> implements Function0<List<? extends Integer>> {
   public static final CodeGroup10005To10010 INSTANCE = new CodeGroup10005To10010();

   @Override
   @NotNull
   public final List<Integer> invoke() {
      return CollectionsKt.listOf(new Integer[]{10005, 10006, 10009, 10010});
   }

   CodeGroup10005To10010() {
      super(0);
   }
}
