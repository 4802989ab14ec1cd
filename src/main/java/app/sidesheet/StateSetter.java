/*
 * Applies a requested state to a SideSheetBehavior and rejects STATE_DRAGGING and STATE_SETTLING
 * with an IllegalArgumentException. When behavior.n yields a view, a SettleRunnable either runs at
 * once or is posted to that view; otherwise the state goes to behavior.s. Both paths return true.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.accessibility.ViewCommand;
import app.strings.StringBuilders;
import app.text.Joiner;
import app.view.ViewHelper;

public final class StateSetter implements ViewCommand {

    public final SideSheetBehavior behavior;
    public final int state;

    public StateSetter(final SideSheetBehavior sideSheetBehavior, final int state) {
        this.behavior = sideSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean setStateOnLayout(final View view) {
        final int state = this.state;

        if (state == SideSheetBehavior.STATE_DRAGGING || state == SideSheetBehavior.STATE_SETTLING) {
            throw new IllegalArgumentException(Joiner.appendAndBuild(StringBuilders.startWith("STATE_"), state == SideSheetBehavior.STATE_DRAGGING ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }

        if (behavior.n != null && behavior.n.get() != null) {
            final View child = (View) behavior.n.get();
            final SettleRunnable settleRunnable = new SettleRunnable(behavior, state);
            final ViewParent parent = child.getParent();

            // Wait for a pending layout pass before settling an already laid-out sheet
            if (parent != null && parent.isLayoutRequested() && ViewHelper.LayoutChecks.isLaidOut(child)) {
                child.post(settleRunnable);
            } else {
                // Runs synchronously when there is no parent, no pending layout, or the child has
                // not been laid out yet.
                settleRunnable.run();
            }

            return true;
        }
        behavior.s(state);
        return true;
    }
}
