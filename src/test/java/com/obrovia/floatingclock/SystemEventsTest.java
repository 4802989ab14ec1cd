/*
 * Robolectric tests of how the clock service reacts to system events: screen off and on, landscape
 * with the hideOnLandscape setting, night mode and theme changes, and time changes. Most tests
 * seed a stopwatch started five minutes back and read its time text. later waits a fixed number of
 * polls before reading. assertTicks checks that the text still changes, and
 * assertKeepsItsStartTime checks that the stopwatch was not restarted from zero.
 */
package com.obrovia.floatingclock;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.clock.TimeSyncClock;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SystemEventsTest extends ServiceTest {
    TextView time;

    void startStopwatch() {
        seed("w", 1, System.currentTimeMillis() - 5 * 60_000, 100, 100, null);
        start(1);
        time = clock(0).findViewById(R.id.timeTextView);
    }

    /** The stopwatch text after some time has passed. */
    String later() {
        int[] rounds = {0};
        // The predicate counts its own calls, so waitUntil keeps polling until the eleventh check.
        waitUntil(() -> ++rounds[0] > 10);
        return time.getText().toString();
    }

    void assertTicks() {
        String before = later();
        // The text must change after a reading taken after the delay, so a clock whose text has
        // stopped fails here.
        waitUntil(() -> !before.contentEquals(time.getText()));
    }

    /** The stopwatch, started five minutes back, was not reset. */
    void assertKeepsItsStartTime() {
        String shown = later();
        // A stopwatch seeded five minutes back shows 00:05:, while one restarted from zero would
        // show 00:00:.
        assertTrue(shown, shown.startsWith("00:05:"));
    }

    @Test
    public void screenOffHidesAndPausesScreenOnShowsAndResumes() {
        startStopwatch();
        send("android.intent.action.SCREEN_OFF");
        waitUntil(() -> clock(0).getVisibility() == GONE);
        // Two readings a delay apart are equal only if the hidden stopwatch's text has stopped
        // updating.
        assertEquals(later(), later());
        send("android.intent.action.SCREEN_ON");
        waitUntil(() -> clock(0).getVisibility() == VISIBLE);
        assertTicks();
        assertKeepsItsStartTime();
        // A time-synced broadcast must keep the stopwatch running and keep its start time.
        send("intent.floatingclock.time_synced");
        assertTicks();
        assertKeepsItsStartTime();
    }

    @Test
    public void landscapeHidesOnlyWithTheSettingAndPortraitShows() {
        startStopwatch();
        View clock = clock(0);
        Configuration config = new Configuration(app().getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The callback is called directly, and without the setting landscape leaves the clock
        // visible.
        service.get().onConfigurationChanged(config);
        assertEquals(VISIBLE, clock.getVisibility());
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("hideOnLandscape", true).commit();
        service.get().onConfigurationChanged(config);
        assertEquals(GONE, clock.getVisibility());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        service.get().onConfigurationChanged(config);
        assertEquals(VISIBLE, clock.getVisibility());
        // Hiding and showing reuse the same view instead of rebuilding it.
        assertSame(clock, clock(0));
    }

    @Test
    public void nightModeAndThemeChangeReloadTheClocksInTheNewTheme() {
        seed("s", 0, null, 100, 100, null);
        start(1);
        View day = clock(0);
        assertEquals(app().getColor(R.color.text_day), ((TextView) day.findViewById(R.id.timeTextView)).getCurrentTextColor());
        // The night qualifier changes the configuration, and the service must replace the clock
        // view with a new one while keeping two windows.
        RuntimeEnvironment.setQualifiers("+night");
        service.get().onConfigurationChanged(app().getResources().getConfiguration());
        waitUntil(() -> windows().size() == 2 && clock(0) != day);
        View night = clock(0);
        assertEquals(app().getColor(R.color.text_night), ((TextView) night.findViewById(R.id.timeTextView)).getCurrentTextColor());
        // A theme-changed broadcast rebuilds the clock view in the same way.
        send("intent.floatingclock.theme_changed");
        waitUntil(() -> windows().size() == 2 && clock(0) != night);
    }

    @Test
    public void timeSetPostsAResyncAndResumes() {
        startStopwatch();
        TimeSyncClock sync = service.get().serviceManager.appState.clockDataLazy.getValue();
        ShadowLooper looper = shadowOf(sync.handler.getLooper());
        // With its looper paused, work posted to the sync clock's handler stays queued, so a
        // non-idle looper shows that TIME_SET posted something.
        looper.pause();
        send("android.intent.action.TIME_SET");
        waitUntil(() -> !looper.isIdle());
        // Running the queued work must leave the stopwatch ticking.
        looper.unPause();
        assertTicks();
    }
}
