package core.types;

/** Short name of kotlin.jvm.internal.Lambda used by the regex files. */
public abstract class M_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public M_2(int arity) {
        super(arity);
    }
}
