// Stand-in for androidx.appcompat.view.ContextThemeWrapper (shrunk i.c): a context with its own theme.
package i;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class c extends ContextThemeWrapper {
    public c(Context base, int themeResId) {
        super(base, themeResId);
    }
}
