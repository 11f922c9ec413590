package Qg;

/**
 * Stands for kotlin.collections.AbstractCollection in the regex files: a read-only collection whose
 * size is given by getSize(). Built on java.util.AbstractCollection, because Java cannot add the
 * Object overload of contains next to Kotlin's generic one.
 */
public abstract class AbstractCollection<E> extends java.util.AbstractCollection<E> {
    protected AbstractCollection() {
        super();
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
