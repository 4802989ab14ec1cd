/*
 * Function that opens a new CountdownTimerDialog through the fragment's parent FragmentManager
 * under the tag "set_countdown_timer_dialog".
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowCountdownDialogAction extends Lambda implements Function0 {
    public final MainFragment fragment;

    public ShowCountdownDialogAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        MainFragment mainFragment = this.fragment;
        String tag = MainFragment.TAG;
        // Each call creates and shows a fresh instance under the same tag, using the parent
        // manager rather than the fragment's child manager.
        new CountdownTimerDialog().show(mainFragment.getParentFragmentManager(), "set_countdown_timer_dialog");
        return Unit.INSTANCE;
    }
}
