package Qg;

/**
 * Stands for kotlin.collections.AbstractList in the regex files: a read-only list whose size is
 * given by getSize(). Built on java.util.AbstractList, because Java cannot add the Object overloads
 * of contains/indexOf next to Kotlin's generic ones.
 */
public abstract class AbstractList<E> extends java.util.AbstractList<E> {
    protected AbstractList() {
        super();
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
