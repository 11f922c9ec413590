/*
 * Helpers that bridge java.util.regex to the match types in this package. They combine option
 * flags into one int, run find or matches and wrap a success in a MatcherResult, and turn
 * start/end offsets into inclusive IntRanges.
 */
package regex;

import java.util.Set;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class RegexKt {
   public static final int combineFlags(Iterable flagSet) {
      return combineFlagsImpl(flagSet);
   }

   private static final int combineFlagsImpl(Iterable<? extends OptionFlag> flagSet) {
      // An empty set yields 0; example: values 2 and 8 give 10.
      int combined = 0;
      for (OptionFlag flag : flagSet) {
         combined |= flag.getValue();
      }

      return combined;
   }

   public static final MatchResultValue findAt(Matcher matcher, int index, CharSequence input) {
      return findAtImpl(matcher, index, input);
   }

   private static final MatchResultValue findAtImpl(Matcher matcher, int index, CharSequence input) {
      MatchResultValue result;
      // Matcher.find(int) resets the matcher and throws IndexOutOfBoundsException for an index
      // below 0 or past the input length.
      if (!matcher.find(index)) {
         result = null;
      } else {
         result = new MatcherResult(matcher, input);
      }

      return result;
   }

   public static final Set flagsToSet(int flags) {
      flagsToSetImpl(flags);
      throw null;
   }

   // Always throws.
   private static final <T extends Enum<T> & OptionFlag> Set<T> flagsToSetImpl(int flags) {
      kotlin.jvm.internal.Intrinsics.reifiedOperationMarker(4, "");
      throw null;
   }

   public static final MatchResultValue matchEntire(Matcher matcher, CharSequence input) {
      return matchEntireImpl(matcher, input);
   }

   private static final MatchResultValue matchEntireImpl(Matcher matcher, CharSequence input) {
      MatchResultValue result;
      // Requires the whole region to match, unlike find; the result wraps the same matcher object.
      if (!matcher.matches()) {
         result = null;
      } else {
         result = new MatcherResult(matcher, input);
      }

      return result;
   }

   public static final kotlin.ranges.IntRange rangeOf(MatchResult result) {
      return rangeOfImpl(result);
   }

   private static final kotlin.ranges.IntRange rangeOfImpl(MatchResult result) {
      // until turns the exclusive end into an inclusive range. Example: start 2 and end 5 give
      // 2..4, and an empty match at 3 gives the empty range 3..2.
      return kotlin.ranges.RangesKt.until(result.start(), result.end());
   }

   public static final kotlin.ranges.IntRange rangeOfGroup(MatchResult result, int group) {
      return rangeOfGroupImpl(result, group);
   }

   private static final kotlin.ranges.IntRange rangeOfGroupImpl(MatchResult result, int group) {
      // For a group that did not take part, both offsets are -1, so the range starts at -1;
      // MatchGroups.get relies on that.
      return kotlin.ranges.RangesKt.until(result.start(group), result.end(group));
   }
}
