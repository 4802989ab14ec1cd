package type;

/**
 * Maps the internal code an overlay is built with (Simple 1, Countdown 2, Stopwatch 3, Analog 4)
 * to the code stored in the clocks table, which ScreenManager.createClock reads (Simple 0,
 * Stopwatch 1, Analog 2, Countdown 3). Menu modes are internal codes too.
 */
public final class ClockType {

    public static int value(int code) {
        switch (code) {
            case 2:
                return 3;
            case 3:
                return 1;
            case 4:
                return 2;
            default:
                // Unknown codes fall back to the simple clock, as createClock does.
                return 0;
        }
    }
}
