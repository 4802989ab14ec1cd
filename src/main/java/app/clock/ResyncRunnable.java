package app.clock;

/**
 * Runnable posted to TimeSyncClock's handler (kind 10): syncs again after the system time was set.
 */
public final class ResyncRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ResyncRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((TimeSyncClock) this.target).sync();
    }
}
