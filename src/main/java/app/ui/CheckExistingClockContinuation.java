/*
 * Holds the suspended state of MainFragment.checkExistingClock: the fragment it runs on, a spare
 * fragment slot, the last resume result and a label. On resumption, invokeSuspend stores the
 * result, marks the label and calls checkExistingClock again, passing itself as the continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.obrovia.floatingclock.ui.main.MainFragment", f = "MainFragment.kt", l = 170, m = "checkExistingClock")
public final class CheckExistingClockContinuation extends ContinuationImpl {
    public MainFragment savedFragment;
    public Object result;
    public int label;
    public final MainFragment fragment;

    public CheckExistingClockContinuation(MainFragment mainFragment, Continuation<? super CheckExistingClockContinuation> continuation) {
        // The caller's continuation goes to ContinuationImpl, so completion passes on to it.
        super((Continuation) continuation);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the other bits, e.g. a
        // label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // The returned value is either a suspension marker or the finished result, as
        // invokeSuspend requires.
        return MainFragment.checkExistingClock(this.fragment, this);
    }
}
