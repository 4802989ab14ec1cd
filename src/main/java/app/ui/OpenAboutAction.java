package app.ui;

import android.content.Intent;

import com.obrovia.floatingclock.AboutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Menu action that starts AboutActivity, building the intent with the context from getContext().
 */
public final class OpenAboutAction extends Lambda implements Function0 {
    public final MainFragment fragment;

    public OpenAboutAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.startActivity(new Intent(this.fragment.getContext(), AboutActivity.class));
        return Unit.INSTANCE;
    }
}
