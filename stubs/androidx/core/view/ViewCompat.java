// Stand-in for androidx.core.view.ViewCompat: the window-insets listener under its two names.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public class ViewCompat {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> sViewPropertyAnimatorMap = new WeakHashMap<>();

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }

    public static final class Api21Impl {
        public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
            i_2.u(view, listener);
        }
    }

    public static final class i_2 {
        /** null clears the listener; otherwise the platform insets go through the compat listener. */
        public static void u(View view, OnApplyWindowInsetsListener listener) {
            if (listener == null) {
                view.setOnApplyWindowInsetsListener(null);
                return;
            }
            view.setOnApplyWindowInsetsListener((v, insets) ->
                    listener.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets());
        }
    }
}
