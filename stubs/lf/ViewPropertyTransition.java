// Stand-in for Glide's ViewPropertyTransition (shaded into lf): only its Animator contract.
package lf;

import android.view.View;

public class ViewPropertyTransition {
    public interface Animator {
        void animate(View view);
    }
}
