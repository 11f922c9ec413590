package ih;

/** Short name of kotlin.jvm.functions.Function0 used by the regex files. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
