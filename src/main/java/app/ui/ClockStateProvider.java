package app.ui;

import android.content.ComponentCallbacks;

import app.clock.ClockAppState;

/**
 * Looks up ClockAppState through a0.b_2.F for the given callbacks, passing null for the other two
 * arguments.
 */
public final class ClockStateProvider extends h4.f_2 implements g4.a_2 {
    public final ComponentCallbacks componentCallbacks;

    public ClockStateProvider(ComponentCallbacks callbacks) {
        super(0);
        componentCallbacks = callbacks;
    }

    @Override
    public final Object i() {
        return a0.b_2.F(componentCallbacks).a(null, h4.l_2.a(ClockAppState.class), null);
    }
}
