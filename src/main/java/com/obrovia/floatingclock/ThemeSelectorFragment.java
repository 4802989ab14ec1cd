/*
 * Dialog with day, night and system radio buttons for the app theme. onCreateView inflates
 * fragment_theme_selector and requires all four views. onViewCreated checks the button that
 * matches the theme int stored in the default shared preferences, then passes changes to
 * ThemeCheckedChangeListener together with that same preferences object. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.obrovia.floatingclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import app.util.ViewLookup;

import clock.ThemeCheckedChangeListener;

import com.google.android.material.radiobutton.MaterialRadioButton;

import databinding.ThemeSelectorBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeSelectorFragment extends DialogFragment {
    public static final int DEFAULT;
    public static final String TAG = ThemeSelectorFragment.class.getSimpleName();

    /**
     * Set by ThemeCheckedChangeListener once the user picks another theme.
     */
    public boolean themeChanged;

    public ThemeSelectorBinding binding;

    /**
     * ThemeRepositoryInitializer gets this fragment as its ComponentCallbacks; the lookup runs on
     * the first read of the value.
     */
    public final Lazy appState = LazyKt.lazy(new ThemeRepositoryInitializer(this));

    static {
        DEFAULT = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(com.obrovia.floatingclock.R.layout.fragment_theme_selector, viewGroup, false);
        // missingId moves forward one view at a time, in the order day, night, system, group. The
        // exception therefore names the first missing view: with the day and night buttons found
        // but no system button, it reports systemRadioButton.
        int missingId = com.obrovia.floatingclock.R.id.dayRadioButton;
        MaterialRadioButton dayRadioButton = (MaterialRadioButton) ViewLookup.findChildViewById(inflate, com.obrovia.floatingclock.R.id.dayRadioButton);
        if (dayRadioButton != null) {
            missingId = com.obrovia.floatingclock.R.id.nightRadioButton;
            MaterialRadioButton nightRadioButton = (MaterialRadioButton) ViewLookup.findChildViewById(inflate, com.obrovia.floatingclock.R.id.nightRadioButton);
            if (nightRadioButton != null) {
                missingId = com.obrovia.floatingclock.R.id.systemRadioButton;
                MaterialRadioButton systemRadioButton = (MaterialRadioButton) ViewLookup.findChildViewById(inflate, com.obrovia.floatingclock.R.id.systemRadioButton);
                if (systemRadioButton != null) {
                    missingId = com.obrovia.floatingclock.R.id.themeRadioGroup;
                    RadioGroup radioGroup = (RadioGroup) ViewLookup.findChildViewById(inflate, com.obrovia.floatingclock.R.id.themeRadioGroup);
                    if (radioGroup != null) {
                        // All four views are non-null at this point; onViewCreated reads this
                        // binding through checkNotNull.
                        ThemeSelectorBinding themeSelectorBinding = new ThemeSelectorBinding((LinearLayout) inflate, dayRadioButton, nightRadioButton, systemRadioButton, radioGroup);
                        this.binding = themeSelectorBinding;
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        return linearLayout;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Context context = requireContext();
        // Opens the file PreferenceManager uses for default preferences, in private mode (0).
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
        int theme = sharedPreferences.getInt("theme", -1);
        // 1 checks day and 2 checks night. Any other value, including the -1 returned when no
        // theme is stored, checks system.
        if (theme != 1) {
            if (theme != 2) {
                ThemeSelectorBinding themeSelectorBinding = this.binding;
                Intrinsics.checkNotNull(themeSelectorBinding);
                CompoundButton systemRadioButton = themeSelectorBinding.systemRadioButton;
                systemRadioButton.setChecked(true);
            } else {
                ThemeSelectorBinding themeSelectorBinding = this.binding;
                Intrinsics.checkNotNull(themeSelectorBinding);
                CompoundButton nightRadioButton = themeSelectorBinding.nightRadioButton;
                nightRadioButton.setChecked(true);
            }
        } else {
            ThemeSelectorBinding themeSelectorBinding = this.binding;
            Intrinsics.checkNotNull(themeSelectorBinding);
            CompoundButton dayRadioButton = themeSelectorBinding.dayRadioButton;
            dayRadioButton.setChecked(true);
        }
        ThemeSelectorBinding themeSelectorBinding = this.binding;
        Intrinsics.checkNotNull(themeSelectorBinding);
        // Attached only after the stored choice is checked, so that initial check does not reach
        // the listener.
        themeSelectorBinding.themeRadioGroup.setOnCheckedChangeListener(new ThemeCheckedChangeListener(this, sharedPreferences));
    }

    @Override
    public final void onDestroyView() {
        // Releases the view binding.
        this.binding = null;
        this.D = true;
    }
}
