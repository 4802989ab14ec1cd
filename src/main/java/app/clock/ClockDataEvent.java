/*
 * Event that carries one ClockData; a null argument is rejected at construction, so the field is
 * never null.
 */
package app.clock;

import app.clock.data.ClockData;

import kotlin.jvm.internal.Intrinsics;

public final class ClockDataEvent extends ClockEvent {
    public final ClockData clockData;

    public ClockDataEvent(ClockData clockData) {
        Intrinsics.checkNotNullParameter(clockData, "clockData");
        this.clockData = clockData;
    }
}
