package app.ui;

import android.content.Intent;

import com.obrovia.floatingclock.AboutActivity;

/**
 * Menu action that starts AboutActivity, building the intent with the context from j().
 */
public final class OpenAboutAction extends h4.f_2 implements g4.a_2 {
    public final MainFragment fragment;

    public OpenAboutAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object i() {
        this.fragment.startActivity(new Intent(this.fragment.j(), AboutActivity.class));
        return x3.h_2.a;
    }
}
