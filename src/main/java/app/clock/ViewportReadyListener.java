package app.clock;

import android.graphics.Rect;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Listens for screen bounds updates and runs the ready callback once, as soon as the bounds have a
 * non-empty width and height.
 */
public final class ViewportReadyListener<T> implements Consumer<T> {
    public final Ref.BooleanRef state;
    public final ClockAppState appState;
    public final Ref.ObjectRef<Disposable> boundsHolder;
    public final ViewportReadyCallback readyCallback;

    public ViewportReadyListener(Ref.BooleanRef state, ClockAppState appState, Ref.ObjectRef<Disposable> boundsHolder, ViewportReadyCallback readyCallback) {
        this.state = state;
        this.appState = appState;
        this.boundsHolder = boundsHolder;
        this.readyCallback = readyCallback;
    }

    @Override
    public final void accept(T it) {
        Rect bounds = (Rect) it;
        Intrinsics.checkNotNullParameter(bounds, "it");
        // Fires once, as soon as the screen bounds have a non-empty size
        if (!state.element && (appState.getWidth() > 0 && appState.getHeight() > 0)) {
            // The flag is set before the callback so that a bounds value arriving during the
            // callback skips this block.
            state.element = true;
            // When the holder has a subscription, it is disposed on it before the ready callback
            // runs. A null value is skipped.
            Disposable subscription = boundsHolder.element;
            if (subscription != null) {
                subscription.dispose();
            }
            readyCallback.onViewportReady();
        }
    }
}
