package regex;

import kotlin.text.MatchGroup;

final class GroupMapper extends core.types.M_2 implements ih.l_2 {
   final MatchGroups matchGroups;

   public Object invoke(Object o) {
      return this.invoke(((Number)o).intValue());
   }

   @Eh.e_2
   public final MatchGroup invoke(int index) {
      return this.matchGroups.get(index);
   }

   GroupMapper(MatchGroups matchGroups) {
      super(1);
      this.matchGroups = matchGroups;
   }
}
