/*
 * Zero-argument function that looks up a ClockAppState, keyed by its Kotlin class, through the
 * ComponentCallbacks it was built with.
 */
package app.ui;

import android.content.ComponentCallbacks;

import app.clock.ClockAppState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ClockStateProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    public ClockStateProvider(ComponentCallbacks callbacks) {
        super(0);
        componentCallbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // Each invoke repeats the lookup; SettingsFragment wraps this in a Kotlin lazy so it runs
        // only on first access.
        return a0.b_2.F(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(ClockAppState.class), null);
    }
}
