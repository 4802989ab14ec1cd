/*
 * Handles settings-row callbacks for SettingsFragment. A click starts the system date settings. A
 * change is forwarded to the ClockAppState taken from the fragment's clockManager.
 */
package app.ui;

import android.content.Intent;
import android.provider.Settings;

import androidx.preference.Preference;

import app.clock.ClockAppState;

/**
 * Settings rows, chosen by kind: 0 (dateAndTime, click) opens the system date settings, 1
 * (isUseNtpTime, change) switches NTP time, 2 (clockOpacity, change) sets the clocks' opacity.
 */
public final class PreferenceChangeHandler implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;
    public final int kind;

    public PreferenceChangeHandler(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Every click this handler receives opens the date settings; kind is not checked here.
        this.fragment.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
        return true;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        ClockAppState appState = (ClockAppState) this.fragment.clockManager.getValue();
        if (this.kind == 1) {
            // newValue is cast to Boolean here and to Integer below, so each row's value type must
            // match its kind.
            appState.clockDataLazy.getValue().update((Boolean) newValue);
        } else {
            appState.setClockOpacity((Integer) newValue);
        }
        // Returning true accepts the change, so the preference stores newValue.
        return true;
    }
}
