package regex;

import java.util.List;
import java.util.regex.Matcher;

/** A match read from a matcher that found it in input; next() searches on from its end. */
final class MatcherResult implements MatchResultValue {
   private final Matcher matcher;
   private final CharSequence input;
   private final NamedGroupCollection groups = new MatchGroups(this);
   private List<String> groupValues;

   MatcherResult(Matcher matcher, CharSequence input) {
      this.matcher = matcher;
      this.input = input;
   }

   static Matcher getMatcher(MatcherResult result) {
      return result.matcher;
   }

   public kotlin.ranges.IntRange getRange() {
      return RegexKt.rangeOf(this.matcher);
   }

   public String getValue() {
      return this.matcher.group();
   }

   public NamedGroupCollection getGroups() {
      return this.groups;
   }

   public List<String> getGroupValues() {
      if (this.groupValues == null) {
         this.groupValues = new GroupValues(this);
      }

      return this.groupValues;
   }

   public MatchResultValue next() {
      int end = this.matcher.end();
      int nextIndex = end + (end == this.matcher.start() ? 1 : 0);
      return nextIndex <= this.input.length() ? RegexKt.findAt(this.matcher.pattern().matcher(this.input), nextIndex, this.input) : null;
   }
}
