package app.ui;

/**
 * Menu action that opens a new CountdownTimerDialog, tagged set_countdown_timer_dialog.
 */
public final class ShowCountdownDialogAction extends h4.f_2 implements g4.a_2 {
    public final MainFragment fragment;

    public ShowCountdownDialogAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object i() {
        MainFragment mainFragment = this.fragment;
        String tag = MainFragment.TAG;
        new CountdownTimerDialog().Y(mainFragment.i(), "set_countdown_timer_dialog");
        return x3.h_2.a;
    }
}
