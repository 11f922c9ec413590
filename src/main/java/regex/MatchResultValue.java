package regex;

import java.util.List;

/** The result of one match: its range, text, groups, and the way on to the next match. */
public interface MatchResultValue {
   kotlin.ranges.IntRange getRange();

   String getValue();

   NamedGroupCollection getGroups();

   List<String> getGroupValues();

   MatchResultValue next();
}
