/*
 * Function that maps a boxed group index to MatchGroups.get, so MatchGroups.iterator can yield
 * groups lazily.
 */
package regex;

import kotlin.text.MatchGroup;

final class GroupMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   final MatchGroups matchGroups;

   public Object invoke(Object o) {
      // The generic entry point unboxes the Number argument; a non-Number argument throws
      // ClassCastException.
      return this.invoke(((Number)o).intValue());
   }

   @org.jetbrains.annotations.Nullable
   public final MatchGroup invoke(int index) {
      return this.matchGroups.get(index);
   }

   GroupMapper(MatchGroups matchGroups) {
      super(1);
      this.matchGroups = matchGroups;
   }
}
