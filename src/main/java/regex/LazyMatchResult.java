/*
 * Zero-argument function that postpones a search of input from startIndex until invoke is called,
 * then returns the first match or null.
 */
package regex;

final class LazyMatchResult extends kotlin.jvm.internal.Lambda<MatchResultValue> implements kotlin.jvm.functions.Function0<MatchResultValue> {
   final RegexImpl regexImpl;
   final CharSequence input;
   final int startIndex;

   @org.jetbrains.annotations.Nullable
   public final MatchResultValue invoke() {
      return this.regexImpl.find(this.input, this.startIndex);
   }

   LazyMatchResult(RegexImpl regexImpl, CharSequence input, int startIndex) {
      super(0);
      this.regexImpl = regexImpl;
      this.input = input;
      this.startIndex = startIndex;
   }
}
