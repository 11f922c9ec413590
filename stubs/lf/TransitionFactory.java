// Stand-in for Glide's TransitionFactory (shaded into lf).
package lf;

public interface TransitionFactory<R> {
}
