// Stand-in for Glide's request.transition.Transition (shaded into transition).
package transition;

public interface Transition<R> {
}
