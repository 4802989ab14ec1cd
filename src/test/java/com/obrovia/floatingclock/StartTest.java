/*
 * Robolectric tests of app start-up and first run: what the container resolves, the stored night
 * mode, which fragment the main activity shows with and without overlay permission and after
 * recreate, and the floating window with the Next button that the intro's permission screen adds.
 * main sets the overlay permission and, for a later run, the first-run flag before building the
 * activity. shown, grant and nextWindows then find the single shown fragment, the permission child
 * fragment and the windows holding a Next button. Each test asserts on these after clicks and
 * lifecycle steps driven through the ActivityController.
 */
package com.obrovia.floatingclock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.clock.ClockAppState;
import app.clock.TimeSyncClock;
import app.ui.GrantOverlayFragment;
import app.ui.MainFragment;
import clock.VersionProvider;
import java.util.List;
import java.util.stream.Collectors;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import ui.IntroFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    static ActivityController<MainActivity> main(boolean firstRun, boolean canDraw) {
        // Set before setup, because the activity picks its fragment while it is being created.
        ShadowSettings.setCanDrawOverlays(canDraw);
        if (!firstRun) {
            // Activity.getPreferences names its file after the activity class, so this is the file
            // the last test reads back; commit makes the write synchronous, so it is done before
            // the activity starts.
            app().getSharedPreferences("MainActivity", 0).edit().putBoolean("is_first_time", false).commit();
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The one fragment the activity shows, in its container. */
    static Fragment shown(MainActivity a) {
        // Checking both the fragment manager and the container view makes a duplicate fragment,
        // such as one added again on recreate, fail here instead of passing unseen.
        List<Fragment> all = a.getSupportFragmentManager().getFragments();
        assertEquals(1, all.size());
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.container)).getChildCount());
        return all.get(0);
    }

    static GrantOverlayFragment grant(MainActivity a) {
        // The cast fails if the shown fragment is not the intro, so this also asserts that the
        // intro is shown.
        List<Fragment> children = ((IntroFragment) shown(a)).getChildFragmentManager().getFragments();
        assertEquals(1, children.size());
        return (GrantOverlayFragment) children.get(0);
    }

    static List<View> nextWindows() {
        // A window counts only if it contains a Next button, so other windows that windows()
        // returns are ignored.
        return windows().stream().filter(v -> v.findViewById(R.id.nextButton) != null).collect(Collectors.toList());
    }

    @Test
    public void appAppliesNightModeAndStartsContainer() {
        // -1 is MODE_NIGHT_FOLLOW_SYSTEM, while the stub delegate starts at -100, so this value
        // must have been set during start-up when no theme is stored.
        assertEquals(-1, AppCompatDelegate.getDefaultNightMode());
        for (Class<?> type : new Class<?>[] {ClockAppState.class, VersionProvider.class, TimeSyncClock.class}) {
            // Resolving each type's Kotlin class through s4.b_2.r0.a.b.a must give an instance of
            // that type.
            assertTrue(type.isInstance(s4.b_2.r0.a.b.a(null, Reflection.getOrCreateKotlinClass(type), null)));
        }
        assertSame(app(), s4.b_2.r0.a.b.a(null, Reflection.getOrCreateKotlinClass(Context.class), null));
    }

    @Test
    public void savedThemeAppliesAndSecondStartThrows() {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putInt("theme", 2).commit();
        // A further onCreate throws b5.b_2 while s4.b_2.r0 is still set; nulling it lets the next
        // onCreate finish and apply the stored theme 2.
        assertThrows(b5.b_2.class, app()::onCreate);
        s4.b_2.r0 = null;
        app().onCreate();
        assertEquals(2, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void firstRunShowsIntroWithPermissionScreen() {
        // Even with the permission granted, a first run still shows the intro with the permission
        // screen.
        MainActivity a = main(true, true).get();
        assertNotNull(grant(a));
        findText(a.getWindow().getDecorView(), "Draw over other apps");
    }

    @Test
    public void introWithoutPermissionElseMenuAndNoSecondFragmentOnRecreate() {
        // Without the permission the intro is shown even after the first run.
        assertTrue(shown(main(false, false).get()) instanceof IntroFragment);
        ActivityController<MainActivity> c = main(false, true);
        assertTrue(shown(c.get()) instanceof MainFragment);
        // shown asserts exactly one fragment, so recreating must not add a MainFragment on top of
        // the restored one.
        c.recreate();
        assertTrue(shown(c.get()) instanceof MainFragment);
    }

    @Test
    public void grantOpensOverlaySettingsAndNextSitsBottomRight() {
        MainActivity a = main(true, false).get();
        findText(a.getWindow().getDecorView(), "Grant").performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", intent.getAction());
        assertEquals("package:com.obrovia.floatingclock", intent.getDataString());
        // The next assertion compares against the first match, so it fails if there is more than
        // one Next window.
        View next = nextWindows().get(0);
        assertEquals(List.of(next), nextWindows());
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) next.getLayoutParams();
        Rect bounds = a.getWindowManager().getCurrentWindowMetrics().getBounds();
        // With top-start gravity, x and y measure from the top-left corner. A 200x100 view in
        // bounds with right 1080 and bottom 1920 must therefore sit at x 880 and y 1820.
        assertEquals(Gravity.TOP | Gravity.START, p.gravity);
        assertEquals(bounds.right, p.x + next.getMeasuredWidth());
        assertEquals(bounds.bottom, p.y + next.getMeasuredHeight());
    }

    @Test
    public void nextFollowsLifecycleAndEndsFirstRun() {
        ActivityController<MainActivity> c = main(true, false);
        // Pausing removes the Next window, and resuming adds exactly one back.
        c.pause();
        assertEquals(List.of(), nextWindows());
        c.resume();
        assertEquals(1, nextWindows().size());
        c.recreate();
        MainActivity a = c.get();
        // After recreate, the only Next window is the new fragment's view, so the old one was
        // removed.
        View next = grant(a).nextBinding.root;
        assertEquals(List.of(next), nextWindows());
        // One click removes the window, switches to the menu and stores is_first_time as false.
        next.findViewById(R.id.nextButton).performClick();
        assertEquals(List.of(), nextWindows());
        Fragment menu = shown(a);
        assertTrue(menu instanceof MainFragment);
        assertFalse(a.getPreferences(0).getBoolean("is_first_time", true));
        // A second click on the removed button must leave the same fragment in place, not start
        // another switch.
        next.findViewById(R.id.nextButton).performClick();
        assertSame(menu, shown(a));
    }
}
