package regex;

final class NextMatchFunction extends core.types.G_2 implements kotlin.jvm.functions.Function1<MatchResultValue, MatchResultValue> {
   public static final NextMatchFunction INSTANCE = new NextMatchFunction();

   @Eh.e_2
   public final MatchResultValue invoke(@Eh.d_2 MatchResultValue match) {
      core.types.K_2.u(match, "");
      return match.next();
   }

   NextMatchFunction() {
      super(1, MatchResultValue.class, "next", "next()Lkotlin/text/MatchResult;", 0);
   }
}
