/*
 * Supplies, when invoked, a new list of SessionListener's alt base codes followed by its alt extra
 * codes; INSTANCE is the one shared object, and superclass arity 0 means it takes no arguments.
 */
package net.prinorix;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class AltBaseWithExtraCodes extends Lambda<List<? extends Integer>> implements Function0<List<? extends Integer>> {
   public static final AltBaseWithExtraCodes INSTANCE = new AltBaseWithExtraCodes();

   @Override
   @NotNull
   public final List<Integer> invoke() {
      SessionListener listener = SessionListener.INSTANCE;
      return CollectionsKt.plus((Collection) SessionListener.getAltBaseCodes(listener),
            (Iterable) SessionListener.getAltExtraCodes(listener));
   }

   AltBaseWithExtraCodes() {
      super(0);
   }
}
