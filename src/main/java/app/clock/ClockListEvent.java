/*
 * Event carrying a list of clocks; unlike the other events, a null list is accepted.
 */
package app.clock;

import app.clock.data.ClockData;

import java.util.List;

public final class ClockListEvent extends ClockEvent {
    public final List<ClockData> clocks;

    public ClockListEvent(List<ClockData> clocks) {
        this.clocks = clocks;
    }
}
