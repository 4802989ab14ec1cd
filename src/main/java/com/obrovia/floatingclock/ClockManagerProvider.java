/*
 * Supplies the ClockAppState for a lazy property. invoke looks it up by class through the object
 * that a0.b_2.F returns for the stored callbacks, passing null for the other two arguments.
 * FloatingClockService wraps it in LazyKt.lazy, so the lookup runs once, on first use.
 */
package com.obrovia.floatingclock;

import android.content.ComponentCallbacks;

import app.clock.ClockAppState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ClockManagerProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    public ClockManagerProvider(ComponentCallbacks callbacks) {
        super(0);
        this.componentCallbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        return a0.b_2.F(this.componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(ClockAppState.class), null);
    }
}
