/*
 * Task that reads behavior.n and, when that yields a view, calls behavior.t with the view, the
 * stored state and false; otherwise it does nothing.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {

    public final SideSheetBehavior behavior;
    public final int state;

    public SettleRunnable(final SideSheetBehavior sideSheetBehavior, final int state) {
        this.behavior = sideSheetBehavior;
        this.state = state;
    }

    @Override
    public final void run() {
        final View sheet = (View) behavior.n.get();
        if (sheet == null) {
            return;
        }
        behavior.t(sheet, state, false);
    }
}
