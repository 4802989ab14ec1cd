/*
 * One-shot attach listener that ClockOverlay.show registers when the overlay's view is not yet
 * attached. On attach, it unregisters itself and posts a ShowOverlayRunnable, which positions and
 * fades in the window.
 */
package app.animation;

import android.view.View;
import android.view.WindowManager;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final View attachedView;
    public final ClockOverlay.ClockOverlayListener listener;
    public final ClockOverlay view;
    public final WindowManager windowManager;

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing itself first keeps this listener one-shot, so a later re-attach does not
        // reposition the overlay again.
        this.attachedView.removeOnAttachStateChangeListener(this);
        this.view.getView().post(new ShowOverlayRunnable(this.view, windowManager, listener));
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    public AttachStateListener(View view, ClockOverlay clockOverlay, WindowManager windowManager, ClockOverlay.ClockOverlayListener listener) {
        this.attachedView = view;
        this.view = clockOverlay;
        this.windowManager = windowManager;
        this.listener = listener;
    }
}
