/*
 * Base class for service tests, sharing the service controller that start() sets. windows() holds
 * one non-clock window before the clocks, so start() counts clocks plus one and clock(i) skips
 * index 0. Every DAO call runs blocking on the test thread.
 */
package com.obrovia.floatingclock;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import app.clock.data.ClockDao;
import app.clock.data.ClockData;
import com.obrovia.floatingclock.persistence.ClockDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** Starts the service as the app does; reads and seeds the clocks table through the DAO. */
public abstract class ServiceTest extends AppTest {
    /**
     * Set by start() and read by subclasses to inspect or destroy the service.
     */
    ServiceController<FloatingClockService> service;

    void start(int clocks) {
        // Creates the service, then delivers one start command with flags 0 and start id 1.
        service = Robolectric.buildService(FloatingClockService.class).create().startCommand(0, 1);
        // Waits for one extra window plus one per clock, with every clock window fully opaque.
        waitUntil(() -> windows().size() == clocks + 1 && windows().stream().skip(1).allMatch(v -> v.getAlpha() == 1));
    }

    static void send(String action) {
        app().sendBroadcast(new Intent(action));
    }

    /**
     * The lambda receives the DAO and a continuation, so a suspend DAO method is called as
     * d.method(args, c).
     */
    static <T> T db(Function2<ClockDao, Continuation<? super T>, Object> call) {
        return run(ClockDatabase.Companion.getInstance(app()).getClockDao(), call);
    }

    /** Runs one suspending call on the target and waits for its result. */
    static <R, T> T run(R target, Function2<R, Continuation<? super T>, Object> call) {
        try {
            // runBlocking blocks the test thread until the call finishes; an interrupt becomes an
            // AssertionError so callers need no checked exception.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> call.invoke(target, c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static int count() {
        return db((d, c) -> d.countClocks(c));
    }

    /**
     * The extra string is stored in the clock's group field; startTime may be null.
     */
    static void seed(String id, int type, Long startTime, int x, int y, String extra) {
        ClockData clock = new ClockData(id, type, startTime, null, x, y);
        clock.group = extra;
        db((d, c) -> d.insertClock(clock, c));
    }

    /** Centre of a window, as clocks store their position. */
    static String centre(View v) {
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) v.getLayoutParams();
        // Integer halving, e.g. x 100 with width 201 gives 200.
        return (p.x + v.getWidth() / 2) + "," + (p.y + v.getHeight() / 2);
    }

    static View clock(int i) {
        // Offset by one to skip the first, non-clock window.
        return windows().get(i + 1);
    }
}
