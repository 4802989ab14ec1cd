/*
 * Zero-argument function that calls dispatchResult on its MainFragment with code 4 and a null
 * second argument, returning Unit to fit a Function0 slot.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModeFourAction extends Lambda implements Function0 {
    public final MainFragment fragment;

    public ModeFourAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        MainFragment mainFragment = this.fragment;
        String tag = MainFragment.TAG;
        mainFragment.dispatchResult(4, null);
        return Unit.INSTANCE;
    }
}
