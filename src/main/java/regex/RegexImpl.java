package regex;

import java.util.regex.Pattern;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** A compiled pattern that finds its matches in an input, the first one or all in turn. */
public final class RegexImpl {
   private final Pattern nativePattern;

   public RegexImpl(String pattern) {
      this.nativePattern = Pattern.compile(pattern);
   }

   public MatchResultValue find(CharSequence input, int startIndex) {
      return RegexKt.findAt(this.nativePattern.matcher(input), startIndex, input);
   }

   public Sequence<MatchResultValue> findAll(CharSequence input, int startIndex) {
      return SequencesKt.generateSequence(new LazyMatchResult(this, input, startIndex), NextMatchFunction.INSTANCE);
   }
}
