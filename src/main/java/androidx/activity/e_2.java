package androidx.activity;

import app.clock.TimeSyncClock;

/**
 * Runnable posted to TimeSyncClock's handler (kind 10): syncs again after the system time was set.
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((TimeSyncClock) this.target).sync();
    }
}
