/*
 * Supplies a one-element list holding 10011 through a no-argument function whose one shared object
 * is INSTANCE; each call builds the list anew.
 */
package net.prinorix;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class SingleCode10011 extends Lambda<List<? extends Integer>> implements Function0<List<? extends Integer>> {
   public static final SingleCode10011 INSTANCE = new SingleCode10011();

   @Override
   @NotNull
   public final List<Integer> invoke() {
      return CollectionsKt.listOf(10011);
   }

   SingleCode10011() {
      super(0);
   }
}
