package app.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import app.clock.ClockAppState;

import com.obrovia.floatingclock.ThemeSelectorFragment;

/**
 * Settings rows, chosen by kind: 0 (theme, click) opens the theme picker, 1 (drawOverlay, click)
 * the system overlay-permission page, 2 (isUse12HourClock, change) sets the clocks' format.
 */
public final class PreferenceClickHandler implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;
    public final int kind;

    public PreferenceClickHandler(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (this.kind == 0) {
            new ThemeSelectorFragment().show(this.fragment.getParentFragmentManager(), ThemeSelectorFragment.TAG);
        } else {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(Uri.parse("package:" + this.fragment.requireContext().getPackageName()));
            this.fragment.startActivity(intent);
        }
        return true;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Running clocks read it on their next tick.
        ((ClockAppState) this.fragment.clockManager.getValue()).use12HourClock = (Boolean) newValue;
        return true;
    }
}
