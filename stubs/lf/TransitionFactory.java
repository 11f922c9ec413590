// Stand-in for Glide's TransitionFactory (shaded as lf.TransitionFactory).
package lf;

public interface TransitionFactory<R> {
}
