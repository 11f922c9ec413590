package regex;

public final class OptionFlagPredicateCopy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   final int flags;

   public final boolean test(Enum flag) {
      int mask = this.flags;
      OptionFlag option = (OptionFlag)flag;
      return (mask & option.getMask()) == option.getValue();
   }

   public OptionFlagPredicateCopy(int flags) {
      super(1);
      this.flags = flags;
   }

   public Object invoke(Object o) {
      return this.test((Enum)o);
   }
}
