/*
 * Factory whose shared INSTANCE takes the scope and parameters arguments, ignores both, and
 * returns a new ClockAppState on every invoke.
 */
package com.obrovia.floatingclock;

import app.clock.ClockAppState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Koin single definition that creates the app state.
public final class ThemeRepositoryDefinition extends Lambda implements Function2 {
    public static final ThemeRepositoryDefinition INSTANCE = new ThemeRepositoryDefinition();

    public ThemeRepositoryDefinition() {
        // Arity 2 matches Function2's two arguments.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        return new ClockAppState();
    }
}
