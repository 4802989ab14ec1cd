/*
 * Sheet callback that gives m minus l of its SideSheetBehavior, clamped at zero: m 300 and l 120
 * give 180, while m 100 and l 120 give 0.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetOffset extends SheetCallback {

    public final SideSheetBehavior<? extends View> behavior;

    public SideSheetOffset(final SideSheetBehavior<? extends View> sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    public final int getOffsetRange() {
        return Math.max(0, behavior.m - behavior.l);
    }
}
