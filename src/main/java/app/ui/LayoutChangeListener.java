/*
 * Layout listener that, on every layout change of the grant screen's root, removes and re-adds its
 * floating Next button so the position is computed again from current window bounds.
 */
package app.ui;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final GrantOverlayFragment fragment;

    public LayoutChangeListener(GrantOverlayFragment grantOverlayFragment) {
        this.fragment = grantOverlayFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        GrantOverlayFragment grantOverlayFragment = this.fragment;
        String tag = GrantOverlayFragment.TAG;
        // Removing first avoids adding the same view twice; if the button was not shown, the
        // removal failure is absorbed.
        grantOverlayFragment.removeOverlayWindow();
        grantOverlayFragment.addOverlayWindow();
    }
}
