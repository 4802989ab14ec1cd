/*
 * Drives MainActivity's menu under Robolectric and checks each card's text, icon and action, the
 * clock windows that the started service shows, and the rows written to the clocks table. Adding a
 * clock needs a fixed order: click the card, wait for the start request, start the requested
 * service, then wait for one fully opaque clock window. rows() reads clock.db directly, and the
 * static helpers are reused by SettingsTest.
 */
package com.obrovia.floatingclock;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.clock.WindowBoundsHelper;
import app.clock.data.ClockData;
import com.google.android.material.card.MaterialCardView;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends AppTest {
    /**
     * Grants overlay permission and stores is_first_time as false in the "MainActivity"
     * preferences before the activity is built, so setup sees both values.
     */
    public static MainActivity menu() {
        ShadowSettings.setCanDrawOverlays(true);
        app().getSharedPreferences("MainActivity", 0).edit().putBoolean("is_first_time", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Climbs from the view showing the title through its parents to the nearest MaterialCardView.
     */
    static View card(Activity activity, String title) {
        View view = findText(activity.getWindow().getDecorView(), title);
        while (!(view instanceof MaterialCardView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Clock windows are every window from windows() that is not a FrameLayout, kept in order.
     */
    public static List<View> clocks() {
        List<View> clocks = new ArrayList<>();
        for (View view : windows()) {
            if (!(view instanceof FrameLayout)) {
                clocks.add(view);
            }
        }
        return clocks;
    }

    /** Starts the service the menu asked for and waits for the one clock window to show. */
    static void startAndShow() {
        waitUntil(() -> shadowOf(app()).peekNextStartedService() != null);
        startRequestedService();
        // Waiting for alpha 1 means callers get the window at full opacity, not part way through
        // its fade-in.
        waitUntil(() -> clocks().size() == 1 && clocks().get(0).getAlpha() == 1f);
    }

    public static void addClock(MainActivity activity, String title) {
        card(activity, title).performClick();
        startAndShow();
    }

    static List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Flag 1 is OPEN_READONLY; each row becomes "type extra", with a missing extra printed as
        // null, e.g. "0 null".
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("clock.db").getPath(), null, 1);
                Cursor c = db.rawQuery("SELECT clock_type, extra FROM clocks", null)) {
            while (c.moveToNext()) {
                rows.add(c.getInt(0) + " " + c.getString(1));
            }
        }
        return rows;
    }

    /**
     * Counts only direct ImageView children of the decor view, which is where the burst images are
     * counted.
     */
    static int decorImages(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int n = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            n += decor.getChildAt(i) instanceof ImageView ? 1 : 0;
        }
        return n;
    }

    @Test
    public void menuHasOneCardPerActionAndTapsRunThem() {
        MainActivity activity = menu();
        // The three arrays run in parallel, so card i must have titles[i], captions[i] and
        // icons[i], fixing the card order.
        String[] titles = {"Digital clock", "Stopwatch", "Analog clock", "Countdown", "Settings", "About"};
        int[] icons = {R.drawable.ic_menu_simple_clock, R.drawable.ic_menu_stopwatch, R.drawable.ic_menu_analog_clock,
                R.drawable.ic_menu_countdown, R.drawable.ic_menu_settings, R.drawable.ic_menu_about};
        String[] captions = {"Hours, minutes and seconds", "Start and stop with a tap", "A small face with hands",
                "Down from a time you set", "Theme, time source, opacity", "Version and thanks"};
        List<View> cards = findAll(activity.getWindow().getDecorView(), MaterialCardView.class);
        assertEquals(6, cards.size());
        for (int i = 0; i < 6; i++) {
            View c = cards.get(i);
            // Ties the card found by title to the i-th card in layout order.
            assertSame(c, card(activity, titles[i]));
            findText(c, captions[i]);
            ImageView icon = (ImageView) c.findViewById(R.id.iconImageView);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // No stored clocks: the menu does not start the service.
        assertNull(shadowOf(app()).peekNextStartedService());
        // Settings and About start activities; the recorded intents are read one after another.
        card(activity, "Settings").performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        card(activity, "About").performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void simpleClockIsStoredAndShownCentredWithBursts() {
        // Paused before the menu is built, so the burst stays on screen long enough to count.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = menu();
        card(activity, "Digital clock").performClick();
        waitUntil(() -> shadowOf(app()).peekNextStartedService() != null);
        startRequestedService();
        // The burst must be seen first, because "no images" is also true before it starts; 180
        // images appear, then all go before the clock is fully shown.
        waitUntil(() -> decorImages(activity) == 180);
        waitUntil(() -> decorImages(activity) == 0 && clocks().size() == 1 && clocks().get(0).getAlpha() == 1f);
        // One stored row of type 0 with no extra.
        assertEquals(List.of("0 null"), rows());
        assertEquals(1, clocks().size());
        View clock = clocks().get(0);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) clock.getLayoutParams();
        Rect bounds = WindowBoundsHelper.getWindowBounds(activity);
        // The window centre, x plus half the width, must be within 1 px of the bounds centre;
        // integer halving, e.g. 301 / 2 = 150, needs that slack.
        assertEquals(bounds.centerX(), lp.x + clock.getMeasuredWidth() / 2, 1);
        assertEquals(bounds.centerY(), lp.y + clock.getMeasuredHeight() / 2, 1);
    }

    @Test
    public void otherModesStoreTheirTypesOnceTheServiceRuns() {
        MainActivity activity = menu();
        // The first clock starts the service; the second is added while it runs, so no new start
        // request is queued and both types 1 and 2 are stored, in any order.
        addClock(activity, "Stopwatch");
        card(activity, "Analog clock").performClick();
        waitUntil(() -> clocks().size() == 2);
        assertNull(shadowOf(app()).peekNextStartedService());
        List<String> rows = rows();
        assertTrue(rows.toString(), rows.containsAll(List.of("1 null", "2 null")) && rows.size() == 2);
    }

    /**
     * Opens the countdown dialog and waits until the latest dialog is showing.
     */
    static Dialog countdownDialog(MainActivity activity) {
        card(activity, "Countdown").performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void countdownOkAddsACountdownOfThatLength() {
        MainActivity activity = menu();
        Dialog dialog = countdownDialog(activity);
        int[] pickers = {R.id.hoursNumberPicker, R.id.minutesNumberPicker, R.id.secondsNumberPicker};
        // Sets hours 1, minutes 2 and seconds 3.
        for (int i = 0; i < 3; i++) {
            ((NumberPicker) dialog.findViewById(pickers[i])).setValue(i + 1);
        }
        dialog.findViewById(R.id.okButton).performClick();
        assertFalse(dialog.isShowing());
        startAndShow();
        findText(clocks().get(0), "01:02:03");
        // 1 h 2 min 3 s is 3600 + 120 + 3 = 3723 s, stored as 3723000 ms in the JSON extra of a
        // type 3 row.
        assertEquals(List.of("3 {\"mills\":3723000}"), rows());
    }

    @Test
    public void countdownCancelOnlyCloses() {
        MainActivity activity = menu();
        Dialog dialog = countdownDialog(activity);
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without requesting a service start.
        assertNull(shadowOf(app()).peekNextStartedService());
    }

    @Test
    public void storedClocksStartTheServiceAgain() throws Exception {
        // The row is inserted before the menu is built, so the menu finds a stored clock and
        // requests the service.
        ClockData data = new ClockData("c1", 0, null, null, 10, 10);
        ServiceTest.db((d, c) -> d.insertClock(data, c));
        menu();
        waitUntil(() -> shadowOf(app()).peekNextStartedService() != null);
    }
}
