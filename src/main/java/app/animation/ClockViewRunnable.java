package app.animation;

/**
 * Runnables posted to clock views. Kind 11 redraws an analog face after its hands were set; kind
 * 12 stops a restored countdown that ended while the app was away, which resets its display.
 */
public final class ClockViewRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ClockViewRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11:
                ((AnalogClockOverlay) this.target).clockFace.invalidate();
                return;
            default:
                ((CountdownOverlay) this.target).toggle.setChecked(false);
        }
    }
}
