/*
 * Event type for an added clock; its constructor rejects a null clockData with an exception.
 */
package app.clock;

import app.clock.data.ClockData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state of its own.
 */
public final class ClockAddedEvent extends ClockEvent {

    public ClockAddedEvent(ClockData clockData) {
        Intrinsics.checkNotNullParameter(clockData, "clockData");
    }

}
