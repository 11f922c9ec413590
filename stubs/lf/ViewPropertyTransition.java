// Stand-in for Glide's ViewPropertyTransition (shaded as lf.ViewPropertyTransition): only its Animator contract (a_2).
package lf;

import android.view.View;

public class ViewPropertyTransition {
    public interface a_2 {
        void a(View view);
    }
}
