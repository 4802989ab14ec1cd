// Stand-in for a shrunk ViewCompat (i0.z_2): its animator map and the attached-to-window check.
package i0;

import android.view.View;

import java.util.WeakHashMap;

public class z_2 {
    public static final WeakHashMap<View, j0_2> a = new WeakHashMap<>();

    public static final class g_2 {
        /** isAttachedToWindow */
        public static boolean b(View view) {
            return view.isAttachedToWindow();
        }
    }
}
