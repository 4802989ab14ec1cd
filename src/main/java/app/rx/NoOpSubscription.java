package app.rx;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

/**
 * Single constant. Both request(long) and cancel() do nothing.
 */
public enum NoOpSubscription implements Subscription {
    CANCELLED;

    // Requests are ignored
    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }

    public static boolean checkPositive(long n) {
        // Zero is rejected as well as negatives.
        if (n <= 0L) {
            IllegalArgumentException e = new IllegalArgumentException("n > 0 required but it was " + n);
            // The exception goes to RxJavaPlugins.onError and is not thrown; callers must act on false.
            RxJavaPlugins.onError(e);
            return false;
        }
        return true;
    }
}
