package app.targets;

import android.view.View;

/**
 * A view whose alpha an animator update listener drives.
 */
public final class ViewTarget {
    public final View view;

    public ViewTarget(View view) {
        this.view = view;
    }
}
