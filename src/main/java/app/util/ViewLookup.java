package app.util;

import android.view.View;
import android.view.ViewGroup;

public final class ViewLookup {

    /**
     * The first descendant of root with the given id, or null. Root itself is not matched, as a
     * view binding looks only below its root.
     */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
