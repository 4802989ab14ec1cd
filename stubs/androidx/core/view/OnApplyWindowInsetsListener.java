// Stand-in for androidx.core.view.OnApplyWindowInsetsListener: a window-insets listener over WindowInsetsCompat.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
