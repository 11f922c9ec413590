package ih;

/** Short name of kotlin.jvm.functions.Function1 used by the regex files. */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
