/*
 * Zero-argument function that passes the stored ComponentCallbacks to a0.b_2.F and asks the result
 * for an instance of ClockAppState by its Kotlin class. ThemeSelectorFragment wraps it in a Lazy,
 * so this lookup runs only when that value is first read.
 */
package com.obrovia.floatingclock;

import android.content.ComponentCallbacks;

import app.clock.ClockAppState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ThemeRepositoryInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    public ThemeRepositoryInitializer(ComponentCallbacks componentCallbacks) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return a0.b_2.F(this.componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(ClockAppState.class), null);
    }
}
