/*
 * Event that names a clock by its string id; a null id is rejected at construction.
 */
package app.clock;

import kotlin.jvm.internal.Intrinsics;

public final class ClockIdEvent extends ClockEvent {
    public final String clockId;

    public ClockIdEvent(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.clockId = id;
    }
}
