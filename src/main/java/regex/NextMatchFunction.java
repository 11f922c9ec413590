/*
 * Singleton function reference that advances a match to its next one by calling next. It returns
 * null when no further match exists.
 */
package regex;

final class NextMatchFunction extends core.types.FunctionReferenceImpl implements kotlin.jvm.functions.Function1<MatchResultValue, MatchResultValue> {
   public static final NextMatchFunction INSTANCE = new NextMatchFunction();

   @org.jetbrains.annotations.Nullable
   public final MatchResultValue invoke(@org.jetbrains.annotations.NotNull MatchResultValue match) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(match, "");
      return match.next();
   }

   NextMatchFunction() {
      // Arity 1, owner class, name and JVM signature identify the referenced method for the
      // reference's reflection and equality.
      super(1, MatchResultValue.class, "next", "next()Lkotlin/text/MatchResult;", 0);
   }
}
