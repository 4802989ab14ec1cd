/*
 * Runs FloatingClockService for each test and drives its clocks through broadcasts and touch
 * events. It reads what a clock shows from the views in the WindowManager and what it stores from
 * the clocks table. Each test first waits until the service knows the screen width and its first
 * reload has finished. It then adds clocks by stored type code, compares their text or hands with
 * the wall clock, reads the shared tick period by reflection, and drags clocks to check clamping,
 * the bin and saving.
 */
package com.obrovia.floatingclock;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.animation.AnalogClockFace;
import app.clock.ClockAppState;
import app.clock.ScreenManager;
import app.clock.WindowBoundsHelper;
import app.clock.data.ClockData;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.LongPredicate;
import java.util.stream.LongStream;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 6 and 7: the clocks run on the shared tick, are dragged, and are deleted on the bin. */
public class ClocksTest extends AppTest {
    private ServiceController<FloatingClockService> service;
    private ClockAppState state;

    /** Waits for the service to settle: the bin knows the screen and the first reload is done. */
    @Before
    public void startService() {
        // Delivers one start command with no flags and start id 1.
        service = Robolectric.buildService(FloatingClockService.class).create().startCommand(0, 1);
        state = (ClockAppState) service.get().clockLazy.getValue();
        // A positive width shows the screen has been measured, which the clamping checks below
        // rely on.
        waitUntil(() -> state.getWidth() > 0);
        Job reload = JobKt.getJob(service.get().serviceManager.clockWindowManager.scope.getCoroutineContext());
        // The reload runs as children of the screen manager's scope job, so a job with no children
        // left means the reload is done.
        waitUntil(() -> !reload.getChildren().iterator().hasNext());
    }

    @After
    public void stopService() {
        service.destroy();
    }

    private View add(int type, long millis) {
        // A new clock is the window added after the current count, so index n picks it even when
        // earlier clocks are present.
        int n = windows().size();
        // The type is the code stored in the clocks table (0 simple, 1 stopwatch, 2 analog, 3
        // countdown), and the app bounds are a fixed 320 by 470.
        app().sendBroadcast(new Intent("ACTION_ADD_CLOCK").putExtra("EXTRA_CLOCK_TYPE", type)
                .putExtra("EXTRA_APP_BOUNDS", new Rect(0, 0, 320, 470)).putExtra("EXTRA_COUNTDOWN_MILLIS", millis));
        waitUntil(() -> windows().size() > n);
        View clock = windows().get(n);
        // Waits until the fade-in reaches the configured opacity and the scale-up ends, so later
        // checks see a settled clock.
        waitUntil(() -> clock.getAlpha() == state.opacityValue.getValue() && clock.getScaleX() == 1);
        return clock;
    }

    private static TextView text(View clock) {
        return clock.findViewById(R.id.timeTextView);
    }

    private static void click(View clock) {
        clock.findViewById(R.id.switchToggleButton).performClick();
    }

    /** True when the condition holds for the time of now or up to 2 s ago. */
    private static boolean recent(LongPredicate shows) {
        long now = System.currentTimeMillis();
        // Tries now, then 1 s and 2 s earlier, so a display that lags by up to two seconds still
        // matches.
        return LongStream.range(0, 3).anyMatch(k -> shows.test(now - 1000 * k));
    }

    private static boolean showsTime(TextView view, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return recent(t -> format.format(new Date(t)).contentEquals(view.getText()));
    }

    /** The tick period in seconds, 0 with no timer. */
    private float period() throws Exception {
        ScreenManager screen = service.get().serviceManager.clockWindowManager;
        Field timer = ScreenManager.class.getDeclaredField("updateTimer");
        Field interval = ScreenManager.class.getDeclaredField("updateInterval");
        timer.setAccessible(true);
        interval.setAccessible(true);
        // No timer means no tick is running, reported as 0; otherwise the interval in seconds is
        // returned, for example 0.01 while a stopwatch runs.
        return timer.get(screen) == null ? 0 : interval.getFloat(screen);
    }

    private static List<ClockData> rows() {
        return ServiceTest.db((d, c) -> d.getAllClocks(c));
    }

    private static ClockData row(int type) {
        // Takes the first row of that type and throws if there is none, which fails the test.
        return rows().stream().filter(r -> r.clockType == type).findFirst().get();
    }

    private static WindowManager.LayoutParams at(View clock) {
        return (WindowManager.LayoutParams) clock.getLayoutParams();
    }

    private static void touch(View clock, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        clock.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Takes the clock at its centre. */
    private static void down(View clock) {
        // The window's x and y place the clock on screen, so adding half its size gives its
        // centre.
        touch(clock, MotionEvent.ACTION_DOWN, at(clock).x + clock.getWidth() / 2, at(clock).y + clock.getHeight() / 2);
    }

    /** Moves the clock's centre to (x, y) and lets it go. */
    private static void drop(View clock, int x, int y, boolean take) {
        if (take) {
            down(clock);
        }
        touch(clock, MotionEvent.ACTION_MOVE, x, y);
        touch(clock, MotionEvent.ACTION_UP, x, y);
    }

    private View bin() {
        return windows().get(0).findViewById(R.id.fadeView);
    }

    @Test
    public void simpleClockFadesInAndShows24Or12HourTime() throws Exception {
        state.setClockOpacity(50);
        View clock = add(0, 0);
        // A setting of 50 must show as alpha 0.65 rather than 0.5, so the setting is not applied
        // as a plain fraction.
        assertEquals(0.65f, clock.getAlpha(), 0);
        waitUntil(() -> showsTime(text(clock), "HH:mm:ss"));
        assertEquals(1f, period(), 0);
        // Set straight on the shared state, as the settings switch does; the running clock must
        // switch format without a restart.
        state.use12HourClock = true;
        waitUntil(() -> showsTime(text(clock), "hh:mm:ss a"));
    }

    @Test
    public void analogClockHandsShowTheTime() {
        AnalogClockFace face = (AnalogClockFace) add(2, 0);
        waitUntil(() -> recent(ms -> {
            Date t = new Date(ms);
            // The hour hand advances with the minutes and the minute hand with the seconds, so
            // both are fractional, while the second hand stays whole.
            return face.getHours() == t.getHours() + t.getMinutes() / 60f
                    && face.getMin() == t.getMinutes() + t.getSeconds() / 60f && face.getSec() == t.getSeconds();
        }));
    }

    @Test
    public void stopwatchToggleStartsAndStopsWithTheFastestTick() throws Exception {
        View clock = add(1, 0);
        // A stopped stopwatch on its own needs no tick.
        assertEquals(0, period(), 0);
        // The simple clock starts the 1 s tick, so starting the stopwatch must be seen to lower
        // the period to 0.01 s.
        add(0, 0);
        click(clock);
        String first = text(clock).getText().toString();
        // A changed reading within the first ten seconds shows that the hundredths are counting.
        waitUntil(() -> text(clock).getText().toString().matches("00:00:0\\d\\.\\d\\d")
                && !text(clock).getText().toString().equals(first));
        assertEquals(0.01f, period(), 0);
        click(clock);
        // Stopping clears startTime and records stopTime in the stored row.
        waitUntil(() -> row(1).startTime == null && row(1).stopTime != null);
        // With the stopwatch stopped, the simple clock's 1 s tick is what remains.
        assertEquals(1f, period(), 0);
        String stopped = text(clock).getText().toString();
        // 300 ms of looper time would move a running display past several hundredths, so an
        // unchanged text shows it is stopped.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(stopped, text(clock).getText().toString());
    }

    @Test
    public void countdownShowsTimeLeftAndResetsWhenStopped() {
        View hour = add(3, 3_600_000);
        View second = add(3, 1000);
        assertEquals("01:00:00", text(hour).getText().toString());
        click(hour);
        waitUntil(() -> text(hour).getText().toString().startsWith("00:59:5"));
        click(second);
        // A one-second countdown ends at 00:00:00.
        waitUntil(() -> "00:00:00".contentEquals(text(second).getText()));
        click(hour);
        // Stopping the running hour countdown brings it back to its full duration.
        waitUntil(() -> "01:00:00".contentEquals(text(hour).getText()));
    }

    @Test
    public void dragMovesTheClockShowsTheBinAndSavesThePosition() {
        View clock = add(0, 0);
        int x = at(clock).x, y = at(clock).y;
        ClockData before = row(0);
        assertEquals(0, bin().getAlpha(), 0);
        down(clock);
        // Taking a clock fades the bin in and slides it fully into place.
        waitUntil(() -> bin().getAlpha() == 1 && ((View) windows().get(0).findViewById(R.id.slideView)).getTranslationY() == 0);
        // The drop point is the stored position plus 100 and 50, and the window must move by
        // exactly that offset.
        drop(clock, before.positionX + 100, before.positionY + 50, false);
        assertEquals(x + 100, at(clock).x);
        assertEquals(y + 50, at(clock).y);
        // After the release the bin hides, the row gets the new position, and the simple clock's
        // row has a startTime.
        waitUntil(() -> bin().getAlpha() == 0 && row(0).positionX == before.positionX + 100
                && row(0).positionY == before.positionY + 50 && row(0).startTime != null);
    }

    @Test
    public void dragStaysOnScreenAndTheBinWaitsForTheLastDrag() {
        View first = add(0, 0);
        View second = add(0, 0);
        down(first);
        down(second);
        // A drop far past the top left clamps the window to 0, 0.
        drop(first, -1000, -1000, false);
        assertEquals(0, at(first).x);
        assertEquals(0, at(first).y);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The bin stays shown because the second clock is still held.
        assertEquals(1, bin().getAlpha(), 0);
        drop(second, 5000, 5000, false);
        // Clamped so that the whole clock stays inside the screen.
        assertEquals(state.getWidth() - second.getWidth(), at(second).x);
        assertEquals(state.getHeight() - second.getHeight(), at(second).y);
        waitUntil(() -> bin().getAlpha() == 0);
        // Dragging alone deletes no clock.
        assertEquals(2, rows().size());
    }

    @Test
    public void dropOnTheBinDeletesTheClockAndTheLastStopsTheService() {
        View first = add(0, 0);
        View second = add(0, 0);
        // Together with the drops below, this pins the bin's edges: a drop deletes only when it
        // lands strictly below top and strictly within reach of the middle.
        int middle = state.getWidth() / 2, reach = WindowBoundsHelper.dpToPx(84);
        int top = state.getHeight() - WindowBoundsHelper.dpToPx(112);
        // Just below top, at the centre, is inside the bin.
        drop(first, middle, top + 1, true);
        waitUntil(() -> rows().size() == 1 && !windows().contains(first));
        // Exactly reach to either side is outside the bin.
        drop(second, middle + reach, top + 1, true);
        drop(second, middle - reach, top + 1, true);
        // Exactly at top is outside, and the clock is saved at that spot.
        drop(second, middle, top, true);
        waitUntil(() -> row(0).positionX == middle && row(0).positionY == top);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(windows().contains(second));
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        // One pixel inside reach deletes the last clock, after which only the bin's window remains
        // and the service stops itself.
        drop(second, middle - reach + 1, top + 1, true);
        waitUntil(() -> rows().isEmpty() && windows().size() == 1 && shadowOf(service.get()).isStoppedBySelf());
    }
}
