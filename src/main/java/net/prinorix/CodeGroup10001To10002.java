/*
 * Supplies the fixed two-code list 10001 and 10002 through a no-argument function; INSTANCE is its
 * one shared object, and each call builds a new list.
 */
package net.prinorix;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class CodeGroup10001To10002 extends Lambda<List<? extends Integer>> implements Function0<List<? extends Integer>> {
   public static final CodeGroup10001To10002 INSTANCE = new CodeGroup10001To10002();

   @Override
   @NotNull
   public final List<Integer> invoke() {
      return CollectionsKt.listOf(new Integer[]{10001, 10002});
   }

   CodeGroup10001To10002() {
      super(0);
   }
}
