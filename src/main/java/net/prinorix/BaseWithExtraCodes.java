/*
 * Supplies, when invoked, a new list of SessionListener's base codes followed by its extra codes;
 * INSTANCE is the one shared object, and superclass arity 0 means it takes no arguments.
 */
package net.prinorix;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class BaseWithExtraCodes extends Lambda<List<? extends Integer>> implements Function0<List<? extends Integer>> {
   public static final BaseWithExtraCodes INSTANCE = new BaseWithExtraCodes();

   @Override
   @NotNull
   public final List<Integer> invoke() {
      SessionListener listener = SessionListener.INSTANCE;
      return CollectionsKt.plus((Collection) SessionListener.getBaseCodes(listener),
            (Iterable) SessionListener.getExtraCodes(listener));
   }

   BaseWithExtraCodes() {
      super(0);
   }
}
