/*
 * Each call to invoke asks the scope it is given for a Context and wraps that Context in a new
 * TimeSyncClock; the parameters argument is never read.
 */
package com.obrovia.floatingclock;

import android.content.Context;

import app.clock.TimeSyncClock;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Koin single definition that creates the NTP clock on the container's Context.
public final class TimeSyncClockDefinition extends Lambda implements Function2 {
    /**
     * The lambda holds no state, so this one shared object can serve every registration.
     */
    public static final TimeSyncClockDefinition INSTANCE = new TimeSyncClockDefinition();

    public TimeSyncClockDefinition() {
        // Arity 2 matches invoke's two arguments, scope and parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Context context = (Context) ((i5.h_2) scope).a(null, Reflection.getOrCreateKotlinClass(Context.class), null);
        return new TimeSyncClock(context);
    }
}
