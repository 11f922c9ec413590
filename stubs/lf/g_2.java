// Stand-in for Glide's TransitionFactory (shaded as lf.g_2).
package lf;

public interface g_2<R> {
}
