/*
 * Lazily reads the countdown duration in milliseconds from the "mills" key of the JSON stored in
 * clockData.group, returning 0 when group is null. Parse failures are rethrown unchecked through
 * sneakyThrow, so they surface from the lazy's getValue in CountdownOverlay.getDuration.
 */
package app.animation;

import app.clock.data.ClockData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class StartMillisFactory extends Lambda implements Function0 {
    public final ClockData clockData;

    @Override
    public final Object invoke() {
        try {
            String group = this.clockData.group;
            // A missing "mills" key or malformed JSON makes JSONObject throw, and that exception
            // reaches the caller through sneakyThrow.
            return group != null ? new JSONObject(group).getLong("mills") : 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public StartMillisFactory(ClockData clockData) {
        super(0);
        this.clockData = clockData;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
