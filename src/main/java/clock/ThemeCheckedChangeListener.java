/*
 * Maps the checked radio id to one night-mode number and spreads it everywhere it is read: the
 * preferences, AppCompat's default mode, the shared ClockAppState, the selector's themeChanged
 * flag and a broadcast. The three values are AppCompatDelegate's own night-mode constants, so one
 * number serves both storage and the live setting.
 */
package clock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import app.clock.ClockAppState;

import com.obrovia.floatingclock.R;
import com.obrovia.floatingclock.ThemeSelectorFragment;

/**
 * Saves the picked theme under "theme" (1 day, 2 night, -1 system), applies it to the app and
 * rebuilds the floating clocks in it.
 */
public final class ThemeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final ThemeSelectorFragment fragment;
    public final SharedPreferences preferences;

    public ThemeCheckedChangeListener(ThemeSelectorFragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id that is neither day nor night, the system button included, gives -1; checking
        // nightRadioButton, for example, gives 2.
        int theme = checkedId == R.id.dayRadioButton ? 1 : checkedId == R.id.nightRadioButton ? 2 : -1;
        this.preferences.edit().putInt("theme", theme).apply();
        AppCompatDelegate.setDefaultNightMode(theme);
        ((ClockAppState) this.fragment.appState.getValue()).themeMode = theme;
        this.fragment.themeChanged = true;
        // Sent only after the preference and the shared state hold the new mode, so anything
        // reacting to it can read the value from either.
        this.fragment.requireContext().sendBroadcast(new Intent("intent.floatingclock.theme_changed"));
    }
}
