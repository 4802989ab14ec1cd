/*
 * Entry screen that shows either the intro or the main screen in R.id.container and can start
 * FloatingClockService. onCreate first registers result listeners under both fragments' tags.
 * Then, only on a fresh launch, it picks the first fragment: IntroFragment while the activity's
 * private preference is_first_time is still true (its default when unset) or
 * WindowBoundsHelper.isEnabled returns false, otherwise MainFragment. On recreation the fragment
 * manager restores the earlier fragment, so none is added. startClockService starts the service
 * with the start call the running API level needs.
 */
package com.obrovia.floatingclock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import callbacks.ResultCallbacks;

import app.clock.ActivityCallbacks;
import app.clock.WindowBoundsHelper;

import ui.IntroFragment;
import app.ui.MainFragment;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT;

    public final ResultCallbacks introResultListener = new ResultCallbacks(1, this);

    public final ActivityCallbacks mainResultListener = new ActivityCallbacks(1, this);

    static {
        DEFAULT = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(bundle);
        setContentView(R.layout.main_activity);
        // Both listeners are registered on every create and bound to this activity's lifecycle, so
        // a fragment restored after recreation still delivers its results to them.
        getSupportFragmentManager().setFragmentResultListener(IntroFragment.TAG, this, this.introResultListener);
        getSupportFragmentManager().setFragmentResultListener(MainFragment.TAG, this, this.mainResultListener);
        if (bundle == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            SharedPreferences preferences = getPreferences(0);
            boolean firstTime = preferences.getBoolean("is_first_time", true);
            if (firstTime || !WindowBoundsHelper.isEnabled(getApplicationContext())) {
                transaction.d(R.id.container, new IntroFragment());
            } else {
                transaction.d(R.id.container, new MainFragment());
            }
            transaction.g();
        }
    }

    public final void startClockService() {
        Intent intent = new Intent(this, FloatingClockService.class);
        // From API 26 a background start must promise startForeground, which onStartCommand keeps.
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }
}
