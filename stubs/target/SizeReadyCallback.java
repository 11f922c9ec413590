// Stand-in for Glide's request.target.SizeReadyCallback (shaded into target).
package target;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
