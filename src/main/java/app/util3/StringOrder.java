/*
 * Orders strings by String.compareTo; a null argument throws NullPointerException.
 */
package app.util3;

import java.util.Comparator;

final class StringOrder implements Comparator<String> {
    @Override
    public int compare(String one, String another) {
        return one.compareTo(another);
    }
}
