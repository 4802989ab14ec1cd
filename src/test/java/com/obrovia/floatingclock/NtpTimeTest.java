/*
 * Runs the service with NTP time against a loopback SNTP server or a socket that never answers,
 * and reads the shown time from the clock window. Robolectric's elapsed time is virtual while the
 * sync compares real wall time, so settle() advances the main looper to keep the two in step while
 * it polls. showClock sets base and sync, which settle and the tests use, and shown times are
 * compared with LocalTime.now() within 2 seconds.
 */
package com.obrovia.floatingclock;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.clock.ClockAppState;
import app.clock.TimeSyncClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.time.LocalTime;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ntp.SntpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Kronos checks the device's elapsed time against its wall time, so settle keeps them in step. */
public class NtpTimeTest extends AppTest {
    /**
     * Set by showClock: sync is the service's TimeSyncClock; base is wall time minus elapsed time
     * just after start.
     */
    TimeSyncClock sync;
    long base;

    @After
    public void clearHosts() {
        // Cleared so later tests use the default hosts.
        System.clearProperty(TimeSyncClock.HOSTS_PROPERTY);
    }

    void settle(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 15 s of real time.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // lag is how far virtual elapsed time trails the wall clock since base; if the wall
            // moved 1000 ms and elapsed 990 ms, the looper advances 10 ms. Negative lag is clamped
            // to 0.
            long lag = System.currentTimeMillis() - SystemClock.elapsedRealtime() - base;
            ShadowLooper.idleMainLooper(Math.max(lag, 0), TimeUnit.MILLISECONDS);
        }
    }

    TextView showClock(String host) throws InterruptedException {
        // The host and the setting are written before the service is built.
        System.setProperty(TimeSyncClock.HOSTS_PROPERTY, host);
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("isUseNtpTime", true).commit();
        ServiceController<FloatingClockService> service = Robolectric.buildService(FloatingClockService.class).create();
        sync = ((ClockAppState) service.get().clockLazy.getValue()).clockDataLazy.getValue();
        // the first sync waits for the start, so it sees the clocks as settle keeps them
        Semaphore started = new Semaphore(0);
        sync.handler.post(started::acquireUninterruptibly);
        service.startCommand(0, 1);
        base = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        // Released only after base is set, so the held first sync runs against settled clocks.
        started.release();
        app().sendBroadcast(new Intent("ACTION_ADD_CLOCK").putExtra("EXTRA_CLOCK_TYPE", 0)
                .putExtra("EXTRA_APP_BOUNDS", new Rect(0, 0, 1080, 1920)));
        TextView[] time = new TextView[1];
        // Waits until some window's time view shows something other than 00:00:00; the array
        // carries the matching view out of the lambda.
        settle(() -> windows().stream().map(w -> (View) w.findViewById(R.id.timeTextView))
                .anyMatch(v -> (time[0] = (TextView) v) != null && !"00:00:00".contentEquals(time[0].getText())));
        return time[0];
    }

    /** Seconds the clock is ahead of the device clock, from -12 h to 12 h. */
    static int ahead(TextView time) {
        // Wraps across midnight: shown 00:00:10 with now 23:59:50 (86390) gives floorMod(10 -
        // 86390 + 43200, 86400) - 43200 = 20 s ahead.
        return Math.floorMod(shown(time) - LocalTime.now().toSecondOfDay() + 43200, 86400) - 43200;
    }

    static int shown(TextView time) {
        return LocalTime.parse(time.getText()).toSecondOfDay();
    }

    void settleAhead(TextView time, int seconds) throws InterruptedException {
        // Allows 2 s of drift between the tick and LocalTime.now().
        settle(() -> Math.abs(ahead(time) - seconds) <= 2);
    }

    @Test
    public void clocksShowSyncedTimeWhileSettingIsOn() throws Exception {
        // Offset 3600000 ms is one hour, served on port 123.
        try (SntpServer server = new SntpServer("127.0.0.1", 123, 3600_000)) {
            TextView time = showClock("127.0.0.1");
            settleAhead(time, 3600);
            assertTrue(shadowOf(app()).getBroadcastIntents().stream()
                    .anyMatch(i -> "intent.floatingclock.time_synced".equals(i.getAction())));
            // After the server offset changes, the clock must keep showing +1 h for at least 2
            // seconds of ticks, so changing the server alone does not resync.
            server.offsetMs = 7200_000;
            int start = shown(time);
            settle(() -> Math.floorMod(shown(time) - start, 86400) >= 2);
            settleAhead(time, 3600);
            // The time-changed broadcast brings in the new 2 h offset.
            app().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
            settleAhead(time, 7200);
            // With update(false), the clock falls back to device time.
            sync.update(false);
            settleAhead(time, 0);
        }
    }

    @Test
    public void serverThatDoesNotAnswerLeavesDeviceTime() throws Exception {
        try (DatagramSocket mute = new DatagramSocket(new InetSocketAddress("127.0.0.2", 123))) {
            TextView time = showClock("127.0.0.2");
            // The request must arrive within 5 s, or receive throws and the test fails.
            mute.setSoTimeout(5000);
            mute.receive(new DatagramPacket(new byte[48], 48));
            // kronos waits 6 s (its TIMEOUT_MS) for the answer; the handler runs this after that
            CountDownLatch done = new CountDownLatch(1);
            sync.handler.post(done::countDown);
            settle(() -> done.getCount() == 0);
            // The sync stays unsynced and the clock shows device time within 2 s.
            assertFalse(sync.isSynced);
            assertEquals(0, ahead(time), 2);
        }
    }
}
