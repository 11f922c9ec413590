/*
 * Collection of MatchGroup values, one per group index including group 0, read from the underlying
 * matcher on each call.
 */
package regex;

import kotlin.collections.CollectionsKt;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchGroup;

import java.util.Iterator;

public final class MatchGroups extends Qg.AbstractCollection<MatchGroup> implements NamedGroupCollection {
   final MatcherResult matchResult;

   MatchGroups(MatcherResult matchResult) {
      super();
      this.matchResult = matchResult;
   }

   public boolean containsGroup(MatchGroup element) {
      return super.contains(element);
   }

   public final boolean contains(Object element) {
      boolean found;
      // null still reaches containsGroup, so a null element can match an unmatched group that
      // iteration yields as null; any other type is false.
      if (element == null || element instanceof MatchGroup) {
         found = this.containsGroup((MatchGroup)element);
      } else {
         found = false;
      }

      return found;
   }

   @org.jetbrains.annotations.Nullable
   public MatchGroup get(int index) {
      // An out-of-range index makes Matcher.start throw IndexOutOfBoundsException.
      kotlin.ranges.IntRange range = RegexKt.rangeOfGroup(MatcherResult.getMatcher(this.matchResult), index);
      MatchGroup group;
      // Matcher.start returns -1 for a group that did not take part in the match, so that group is
      // null here. Example: a group with start 4 and end 7 gives its text with range 4..6.
      if (range.getStart().intValue() >= 0) {
         String value = MatcherResult.getMatcher(this.matchResult).group(index);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "matchResult.group(index)");
         group = new MatchGroup(value, range);
      } else {
         group = null;
      }

      return group;
   }

   public int getSize() {
      return MatcherResult.getMatcher(this.matchResult).groupCount() + 1;
   }

   @org.jetbrains.annotations.NotNull
   public Iterator<MatchGroup> iterator() {
      // Iterates indices 0 until size and maps each through GroupMapper, so elements can be null.
      return SequencesKt.map(CollectionsKt.asSequence(CollectionsKt.getIndices(this)), new GroupMapper(this)).iterator();
   }

   @org.jetbrains.annotations.Nullable
   public MatchGroup get(@org.jetbrains.annotations.NotNull String name) {
      // A null name throws before the lookup, which goes through the platform's named-group
      // support.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
      return PlatformImplementationsKt.IMPLEMENTATIONS.getMatchResultNamedGroup(MatcherResult.getMatcher(this.matchResult), name);
   }

   public boolean isEmpty() {
      // Consistent with getSize, which is at least 1.
      return false;
   }
}
