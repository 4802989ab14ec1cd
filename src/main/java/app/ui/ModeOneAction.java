package app.ui;

/**
 * Menu action that passes mode 1, with no extra data, to dispatchResult.
 */
public final class ModeOneAction extends h4.f_2 implements g4.a_2 {
    public final MainFragment fragment;

    public ModeOneAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object i() {
        MainFragment mainFragment = this.fragment;
        String tag = MainFragment.TAG;
        mainFragment.dispatchResult(1, null);
        return x3.h_2.a;
    }
}
