package app.ui;

/**
 * Menu action that passes mode 4, with no extra data, to dispatchResult.
 */
public final class ModeFourAction extends h4.f_2 implements g4.a_2 {
    public final MainFragment fragment;

    public ModeFourAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object i() {
        MainFragment mainFragment = this.fragment;
        String tag = MainFragment.TAG;
        mainFragment.dispatchResult(4, null);
        return x3.h_2.a;
    }
}
