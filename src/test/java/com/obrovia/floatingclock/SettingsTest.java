/*
 * Opens SettingsActivity from the menu's Settings card and checks where each row's change lands:
 * app state, shared preferences, night mode, running clocks or system settings screens. NTP hosts
 * point to loopback for the whole class, and AppCompat's static night mode is reset after each
 * test because it outlives a single test.
 */
package com.obrovia.floatingclock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import app.clock.ClockAppState;
import app.clock.TimeSyncClock;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {
    @BeforeClass
    public static void loopbackNtp() {
        // Set before any test, so any NTP request in this class goes to the loopback address.
        System.setProperty(TimeSyncClock.HOSTS_PROPERTY, "127.0.0.1");
    }

    @AfterClass
    public static void clearNtp() {
        System.clearProperty(TimeSyncClock.HOSTS_PROPERTY);
    }

    @After
    public void unsetNightMode() throws Exception {
        // Resets the static field to -100 (MODE_NIGHT_UNSPECIFIED) by reflection, since the theme
        // test changes it and the value would persist into later tests.
        Field mode = AppCompatDelegate.class.getDeclaredField("defaultNightMode");
        mode.setAccessible(true);
        mode.set(null, -100);
    }

    /**
     * Clicks the card, takes the recorded intent and builds the activity from it, so the activity
     * gets the same extras as in the app.
     */
    static SettingsActivity settings(MainActivity menu) {
        MenuTest.card(menu, "Settings").performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /**
     * The row is the title's grandparent; idling the main looper runs work the click posted before
     * the caller asserts.
     */
    static void tap(Activity activity, String title) {
        ((View) findText(activity.getWindow().getDecorView(), title).getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ClockAppState state() {
        // Fetches the ClockAppState instance by its Kotlin class, so the values that settings
        // change can be read.
        return (ClockAppState) a0.b_2.F(app()).a(null, Reflection.getOrCreateKotlinClass(ClockAppState.class), null);
    }

    static int night(Activity activity) {
        // Only the night bits of uiMode are compared.
        return activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Test
    public void screenShowsPreferencesAndUpArrowCloses() {
        SettingsActivity activity = settings(MenuTest.menu());
        View root = activity.getWindow().getDecorView();
        for (String title : new String[] {"Theme", "Date and time", "Draw over other apps", "Use NTP time",
                "12-hour clock", "Clock opacity", "Hide on landscape"}) {
            findText(root, title);
        }
        findAll(activity.binding.toolbar, ImageButton.class).get(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themePickerShowsSavesAndAppliesTheChoice() {
        MainActivity menu = MenuTest.menu();
        // Each step gives the radio that should be checked, the radio to click, the stored "theme"
        // value and the expected night bits. The steps cycle system, night, day, system, and the
        // last expects the night bits the menu had before any change.
        int[][] steps = {
            {R.id.systemRadioButton, R.id.nightRadioButton, 2, Configuration.UI_MODE_NIGHT_YES},
            {R.id.nightRadioButton, R.id.dayRadioButton, 1, Configuration.UI_MODE_NIGHT_NO},
            {R.id.dayRadioButton, R.id.systemRadioButton, -1, night(menu)},
        };
        for (int[] step : steps) {
            SettingsActivity activity = settings(menu);
            tap(activity, "Theme");
            Dialog picker = ShadowDialog.getLatestDialog();
            assertTrue(((RadioButton) picker.findViewById(step[0])).isChecked());
            ((RadioButton) picker.findViewById(step[1])).performClick();
            assertEquals(step[2], PreferenceManager.getDefaultSharedPreferences(app()).getInt("theme", 0));
            assertEquals(step[3], app().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
            // A freshly opened settings screen gets the same night bits.
            assertEquals(step[3], night(settings(menu)));
        }
    }

    @Test
    public void dateAndOverlayRowsOpenSystemPages() {
        SettingsActivity activity = settings(MenuTest.menu());
        tap(activity, "Date and time");
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        tap(activity, "Draw over other apps");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        // The overlay page is opened for this package through a package: URI.
        assertEquals("package:" + app().getPackageName(), intent.getDataString());
    }

    @Test
    public void ntpSettingReachesTimeSyncClock() {
        SettingsActivity activity = settings(MenuTest.menu());
        TimeSyncClock sync = state().clockDataLazy.getValue();
        // Two taps toggle it on and off, and TimeSyncClock follows each one.
        tap(activity, "Use NTP time");
        assertTrue(sync.enabled);
        tap(activity, "Use NTP time");
        assertFalse(sync.enabled);
    }

    @Test
    public void twelveHourClockReachesRunningClocksOnNextTick() {
        MainActivity menu = MenuTest.menu();
        MenuTest.addClock(menu, "Digital clock");
        TextView time = MenuTest.clocks().get(0).findViewById(R.id.timeTextView);
        // Starts in 24-hour form; after the tap, a later tick adds a suffix after the seconds.
        waitUntil(() -> time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        tap(settings(menu), "12-hour clock");
        assertTrue(state().use12HourClock);
        waitUntil(() -> time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d .+"));
    }

    @Test
    public void opacitySliderSetsOpenClocksAlpha() {
        MainActivity menu = MenuTest.menu();
        MenuTest.addClock(menu, "Digital clock");
        View clock = MenuTest.clocks().get(0);
        SeekBar slider = (SeekBar) findAll(settings(menu).getWindow().getDecorView(), SeekBar.class).get(0);
        // Pairs of progress and alpha: 50 gives 0.65, 100 gives 0.3 and 0 gives 1, which matches
        // alpha = 1 - 0.007 * progress.
        float[] alphas = {0.65f, 0.3f, 1f};
        int[] values = {50, 100, 0};
        for (int i = 0; i < 3; i++) {
            slider.setProgress(values[i]);
            float alpha = alphas[i];
            waitUntil(() -> Math.abs(clock.getAlpha() - alpha) < 1e-4);
        }
        // The last progress, 0, is what ends up stored under "clockOpacity".
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app()).getInt("clockOpacity", -1));
    }
}
