/*
 * Positions and reveals an overlay once its view is attached. It measures the view, centers the
 * window on the saved clockData point, pushes the layout, starts the fade-in, and reports
 * onAttached if the clock is running.
 */
package app.animation;

import android.view.WindowManager;

public final class ShowOverlayRunnable implements Runnable {
    public final ClockOverlay overlay;
    public final WindowManager windowManager;
    public final ClockOverlay.ClockOverlayListener listener;

    @Override
    public final void run() {
        try {
            // Measures explicitly because layout may not have run yet, and the centering below
            // needs the measured size.
            this.overlay.getView().measure(0, 0);
            WindowManager.LayoutParams params = this.overlay.getLayoutParams();
            // Turns the saved center back into a corner, the inverse of saveState. For example,
            // positionX 540 with measured width 200 gives x 440.
            params.x = this.overlay.clockData.positionX - this.overlay.getView().getMeasuredWidth() / 2;
            params = this.overlay.getLayoutParams();
            params.y = this.overlay.clockData.positionY - this.overlay.getView().getMeasuredHeight() / 2;
            this.windowManager.updateViewLayout(this.overlay.getView(), this.overlay.getLayoutParams());
            ClockOverlay.animateAlpha(this.overlay);
            if (this.overlay.isRunning()) {
                this.listener.onAttached(this.overlay);
            }
        } catch (Exception e) {
        }
    }

    public ShowOverlayRunnable(ClockOverlay overlay, WindowManager windowManager, ClockOverlay.ClockOverlayListener listener) {
        this.overlay = overlay;
        this.windowManager = windowManager;
        this.listener = listener;
    }
}
