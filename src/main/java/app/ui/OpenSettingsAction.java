package app.ui;

import android.content.Intent;

import com.obrovia.floatingclock.SettingsActivity;

/**
 * Menu action that starts SettingsActivity, building the intent with the context from j().
 */
public final class OpenSettingsAction extends h4.f_2 implements g4.a_2 {
    public final MainFragment fragment;

    public OpenSettingsAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object i() {
        this.fragment.startActivity(new Intent(this.fragment.j(), SettingsActivity.class));
        return x3.h_2.a;
    }
}
