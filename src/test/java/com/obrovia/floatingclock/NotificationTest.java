/*
 * Checks the service's foreground notification and its teardown: the channel, the order and effect
 * of its three actions, and that destroying the service unregisters receivers, removes windows and
 * clears the state flag. Clocks are seeded and the service is started through ServiceTest.
 */
package com.obrovia.floatingclock;

import android.app.Notification;
import android.app.NotificationManager;

import app.clock.ClockAppState;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends ServiceTest {
    @Test
    public void actionsCreateExitAndRemoveAll() throws Exception {
        // Two seeded rows, so start(2) waits for two clock windows plus the first non-clock
        // window.
        seed("a", 0, null, 100, 100, null);
        seed("b", 1, null, 200, 200, null);
        start(2);
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("floating_clock_service", n.getChannelId());
        assertNotNull(app().getSystemService(NotificationManager.class).getNotificationChannel("floating_clock_service"));
        // Fixed action order; the indexes 0, 1 and 2 below depend on it.
        assertEquals(List.of("Create", "Remove all", "Exit"), Arrays.stream(n.actions).map(a -> a.title.toString()).collect(toList()));
        n.actions[0].actionIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // Exit makes the service stop itself; Remove all then empties the table and leaves only
        // the first, non-clock window.
        n.actions[2].actionIntent.send();
        waitUntil(() -> shadowOf(service.get()).isStoppedBySelf());
        n.actions[1].actionIntent.send();
        waitUntil(() -> count() == 0 && windows().size() == 1);
    }

    @Test
    public void destroyUnregistersRemovesWindowsAndClearsInitialized() {
        seed("a", 0, null, 100, 100, null);
        start(1);
        // Kept before destroy so the flag can be checked afterwards on the same object.
        ClockAppState state = (ClockAppState) service.get().clockLazy.getValue();
        assertTrue(state.initialized);
        service.destroy();
        assertEquals(List.of(), shadowOf(app()).getRegisteredReceivers());
        assertEquals(List.of(), windows());
        assertFalse(state.initialized);
    }
}
