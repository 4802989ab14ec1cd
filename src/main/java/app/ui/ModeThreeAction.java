/*
 * Zero-argument function that calls dispatchResult on its MainFragment with code 3 and a null
 * second argument, returning Unit to fit a Function0 slot.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModeThreeAction extends Lambda implements Function0 {
    public final MainFragment fragment;

    public ModeThreeAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        MainFragment mainFragment = this.fragment;
        String tag = MainFragment.TAG;
        mainFragment.dispatchResult(3, null);
        return Unit.INSTANCE;
    }
}
