package app.ui;

import kotlin.coroutines.Continuation;

/**
 * Saved state for the suspend function checkExistingClock between its suspension points.
 */
@c4.e_2(c = "com.obrovia.floatingclock.ui.main.MainFragment", f = "MainFragment.kt", l = 170, m = "checkExistingClock")
public final class CheckExistingClockContinuation extends c4.c {
    public MainFragment savedFragment;
    public Object result;
    public int label;
    public final MainFragment fragment;

    public CheckExistingClockContinuation(MainFragment mainFragment, Continuation<? super CheckExistingClockContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = mainFragment;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // The sign bit marks this object as resuming, so checkExistingClock reuses it rather than
        // creating a new one.
        this.label |= Integer.MIN_VALUE;
        return MainFragment.checkExistingClock(this.fragment, this);
    }
}
