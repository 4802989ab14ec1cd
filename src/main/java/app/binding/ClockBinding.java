/*
 * Holds the views of the simple clock layout for SimpleClockView: the constraint root, the icon
 * and the time text.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of view_simple_clock that SimpleClockView keeps.
 */
public final class ClockBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView iconImageView;
    /**
     * TextUpdater kind 3 writes the clock's time into this view on the main thread.
     */
    public final AppCompatTextView timeTextView;

    public ClockBinding(ConstraintLayout root, AppCompatImageView iconImageView, AppCompatTextView timeTextView) {
        this.root = root;
        this.iconImageView = iconImageView;
        this.timeTextView = timeTextView;
    }
}
