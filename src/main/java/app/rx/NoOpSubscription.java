package app.rx;

import l5.c;

/**
 * Single constant. Both a(long) and cancel() do nothing.
 */
public enum NoOpSubscription implements c {
    CANCELLED;

    // Requests are ignored
    @Override
    public void a(long n) {
    }

    @Override
    public void cancel() {
    }

    public static boolean checkPositive(long n) {
        // Zero is rejected as well as negatives.
        if (n <= 0L) {
            IllegalArgumentException e = new IllegalArgumentException("n > 0 required but it was " + n);
            // The exception goes to t3.a_2.a and is not thrown; callers must act on false.
            t3.a_2.a(e);
            return false;
        }
        return true;
    }
}
