package app.clock;

/**
 * Event identifying one clock by its string id only.
 */
public final class ClockIdEvent extends ClockEvent {
    public final String clockId;

    public ClockIdEvent(String id) {
        h4.e_2.e(id, "id");
        this.clockId = id;
    }
}
