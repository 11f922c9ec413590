package core.types;

/**
 * Stands for kotlin.jvm.internal.FunctionReferenceImpl in the regex files: the base of a function
 * object that calls one named member. Kotlin's class implements a raw Function, which Java cannot
 * combine with a typed Function1, so this base carries only the reference's description.
 */
public abstract class FunctionReferenceImpl {
    protected FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
    }
}
