/*
 * Read-only list of group strings for one match, computed on each access from the matcher returned
 * by MatcherResult.getMatcher.
 */
package regex;

public final class GroupValues extends Qg.AbstractList<String> {
   final MatcherResult matchResult;

   GroupValues(MatcherResult matchResult) {
      super();
      this.matchResult = matchResult;
   }

   public final boolean contains(Object o) {
      // Object overloads return false or -1 for non-String arguments instead of failing on a cast.
      return o instanceof String ? this.contains((String)o) : false;
   }

   public int getSize() {
      // Counts group 0, the whole match, plus every capturing group, so the size is never below 1.
      return MatcherResult.getMatcher(this.matchResult).groupCount() + 1;
   }

   public final int indexOf(Object o) {
      return o instanceof String ? this.indexOf((String)o) : -1;
   }

   public final int lastIndexOf(Object o) {
      return o instanceof String ? this.lastIndexOf((String)o) : -1;
   }

   public boolean contains(String element) {
      return super.contains(element);
   }

   @org.jetbrains.annotations.NotNull
   public String get(int index) {
      String group = MatcherResult.getMatcher(this.matchResult).group(index);
      String result = group;
      // Matcher.group returns null for a group that did not take part in the match. Example:
      // pattern (a)|(b) on "b" gives get(1) = "" and get(2) = "b".
      if (group == null) {
         result = "";
      }

      return result;
   }

   public int indexOf(String element) {
      return super.indexOf(element);
   }

   public int lastIndexOf(String element) {
      return super.lastIndexOf(element);
   }
}
