package callbacks;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import app.ui.MainFragment;

import com.obrovia.floatingclock.MainActivity;
import com.obrovia.floatingclock.R;

import kotlin.Pair;

import ui.IntroFragment;

/**
 * Fragment results, chosen by kind: 1 is MainActivity taking IntroFragment's result, 2 is
 * MainFragment taking the countdown dialog's, any other is IntroFragment passing its permission
 * screen's result on to MainActivity.
 */
public final class ResultCallbacks implements FragmentResultListener {
    public final int kind;
    public final Object target;

    public ResultCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        switch (this.kind) {
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                // Leaving the permission screen ends the first run.
                activity.getPreferences(0).edit().putBoolean("is_first_time", false).apply();
                BackStackRecord transaction = new BackStackRecord(activity.getSupportFragmentManager());
                transaction.d(R.id.container, new MainFragment());
                transaction.g();
                return;
            }
            case 2: {
                MainFragment fragment = (MainFragment) this.target;
                Pair[] extras = new Pair[1];
                extras[0] = new Pair("EXTRA_COUNTDOWN_MILLIS", bundle.getLong("RESULT_EXTRA_DURATION"));
                // 2 is the countdown's clock code.
                fragment.dispatchResult(2, BundleKt.bundleOf(extras));
                return;
            }
            default:
                FragmentKt.setFragmentResult((IntroFragment) this.target, IntroFragment.TAG, bundle);
        }
    }
}
