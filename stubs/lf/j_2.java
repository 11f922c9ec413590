// Stand-in for Glide's ViewPropertyTransition (shaded as lf.j_2): only its Animator contract (a_2).
package lf;

import android.view.View;

public class j_2 {
    public interface a_2 {
        void a(View view);
    }
}
