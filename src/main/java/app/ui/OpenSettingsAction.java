/*
 * Holds the MainFragment whose context and startActivity are used each time the function runs.
 */
package app.ui;

import android.content.Intent;

import com.obrovia.floatingclock.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Menu action that starts SettingsActivity, building the intent with the context from getContext().
 */
public final class OpenSettingsAction extends Lambda implements Function0 {
    public final MainFragment fragment;

    public OpenSettingsAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        // Both getContext and startActivity run at invoke time, so the fragment must be attached
        // when the action runs, not only when it was created.
        this.fragment.startActivity(new Intent(this.fragment.getContext(), SettingsActivity.class));
        return Unit.INSTANCE;
    }
}
