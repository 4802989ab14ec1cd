package app.clock;

import app.clock.data.ClockData;

/**
 * Signals that a clock was added. The instance itself holds no fields.
 */
public final class ClockAddedEvent extends ClockEvent {

    public ClockAddedEvent(ClockData clockData) {
        h4.e_2.e(clockData, "clockData");
    }

}
