package app.clock;

import app.clock.data.ClockData;

/**
 * Event carrying a single clock's full data, stored as given.
 */
public final class ClockDataEvent extends ClockEvent {
    public final ClockData clockData;

    public ClockDataEvent(ClockData clockData) {
        h4.e_2.e(clockData, "clockData");
        this.clockData = clockData;
    }
}
