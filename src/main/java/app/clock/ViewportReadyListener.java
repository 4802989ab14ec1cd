package app.clock;

import android.graphics.Rect;

/**
 * Listens for screen bounds updates and runs the ready callback once, as soon as the bounds have a
 * non-empty width and height.
 */
public final class ViewportReadyListener<T> implements j3.c {
    public final h4.j_2 state;
    public final ClockAppState appState;
    public final h4.k_2<h3.b_2> boundsHolder;
    public final g4.a_2<x3.h_2> readyCallback;

    public ViewportReadyListener(h4.j_2 state, ClockAppState appState, h4.k_2 boundsHolder, ViewportReadyCallback readyCallback) {
        this.state = state;
        this.appState = appState;
        this.boundsHolder = boundsHolder;
        this.readyCallback = readyCallback;
    }

    @Override
    public final void accept(Object it) {
        Rect bounds = (Rect) it;
        h4.e_2.e(bounds, "it");
        // Fires once, as soon as the screen bounds have a non-empty size
        if (!state.b && (appState.getWidth() > 0 && appState.getHeight() > 0)) {
            // The flag is set before the callback so that a bounds value arriving during the
            // callback skips this block.
            state.b = true;
            // When the holder has a subscription, b() is called on it before the ready callback
            // runs. A null value is skipped.
            h3.b_2 subscription = boundsHolder.b;
            if (subscription != null) {
                subscription.b();
            }
            readyCallback.i();
        }
    }
}
