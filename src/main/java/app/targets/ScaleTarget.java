package app.targets;

import android.view.View;

/**
 * A view whose scale an animator update listener drives.
 */
public final class ScaleTarget {
    public final View view;

    public ScaleTarget(View view) {
        this.view = view;
    }
}
