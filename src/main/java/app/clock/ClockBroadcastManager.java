/*
 * Turns clock-related broadcasts into calls on a ScreenManager it creates for the given context
 * and app state. The receiver switches on the intent action. Adding a clock builds ClockData from
 * the intent extras, and a theme change removes all clocks. Time sync and time-set resume or
 * attach clocks, with time-set first posting a resync on the TimeSyncClock handler, and screen on
 * or off shows or hides them. registrationState and isReceiverRegistered gate stop, which detaches
 * clocks and unregisters the receiver.
 */
package app.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;

import app.clock.data.ClockData;

import kotlin.jvm.internal.Intrinsics;

import type.ClockType;

import com.obrovia.floatingclock.FloatingClockService;

import java.util.UUID;

import org.json.JSONObject;

public final class ClockBroadcastManager {
    public final Context context;
    public final ClockAppState appState;
    public final ScreenManager clockWindowManager;
    public boolean isReceiverRegistered;
    /**
     * Starts at 1; stop acts only when it is 2 and resets it to 1, so repeated stop calls do
     * nothing.
     */
    public int registrationState;
    public final BroadcastReceiver receiver;

    public ClockBroadcastManager(Context context, ClockAppState appState) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appState, "appState");
        this.context = context;
        this.appState = appState;
        this.clockWindowManager = new ScreenManager(context, appState);
        this.registrationState = 1;
        this.receiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public final void onReceive(Context context, Intent intent) {
                // A null intent, a null action or an action with no matching case is ignored.
                String action = null;
                if (intent != null) {
                    action = intent.getAction();
                }

                if (action != null) {
                    switch (action) {
                        case "ACTION_ADD_CLOCK":
                            ClockBroadcastManager.this.handleAddClock(intent);
                            return;
                        case "intent.floatingclock.theme_changed":
                            ClockBroadcastManager.this.clockWindowManager.removeAllClocks();
                            return;
                        case "intent.floatingclock.time_synced": {
                            int marker = FloatingClockService.LOG_MARKER;
                            Log.d("FloatingClockService", "ACTION_TIME_SYNCED");
                            ClockBroadcastManager.this.clockWindowManager.resumeOrAttach();
                            return;
                        }
                        case "android.intent.action.TIME_SET": {
                            int marker = FloatingClockService.LOG_MARKER;
                            Log.d("FloatingClockService", "ACTION_TIME_CHANGED");
                            TimeSyncClock timeSyncClock = (TimeSyncClock) ClockBroadcastManager.this.appState.clockDataLazy.getValue();
                            // Posts a resync to the TimeSyncClock's handler, then resumes or
                            // attaches clocks without waiting for it.
                            timeSyncClock.handler.post(new ResyncRunnable(10, timeSyncClock));
                            ClockBroadcastManager.this.clockWindowManager.resumeOrAttach();
                            return;
                        }
                        case "android.intent.action.SCREEN_ON": {
                            int marker = FloatingClockService.LOG_MARKER;
                            Log.d("FloatingClockService", "ACTION_SCREEN_ON");
                            ClockBroadcastManager.this.clockWindowManager.showClocks();
                            return;
                        }
                        case "android.intent.action.SCREEN_OFF": {
                            int marker = FloatingClockService.LOG_MARKER;
                            Log.d("FloatingClockService", "ACTION_SCREEN_OFF");
                            ClockBroadcastManager.this.clockWindowManager.hideClocks();
                            return;
                        }
                        default:
                            return;
                    }
                }
            }
        };
    }

    public final void handleAddClock(Intent intent) {
        try {
            Intrinsics.checkNotNullParameter(intent, "intent");
            Rect bounds;
            if (Build.VERSION.SDK_INT >= 33) {
                // The typed overload exists from API 33, and older versions use the untyped form.
                // A missing extra leaves bounds null and places the clock centre at 0,0.
                bounds = (Rect) intent.getParcelableExtra("EXTRA_APP_BOUNDS", Rect.class);
            } else {
                bounds = (Rect) intent.getParcelableExtra("EXTRA_APP_BOUNDS");
            }

            // Each added clock gets a fresh random UUID, so the same intent delivered twice
            // creates two clocks.
            String clockId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(clockId, "randomUUID().toString()");
            // Without EXTRA_CLOCK_TYPE the type falls back to ClockType.value(1).
            int clockType = intent.getIntExtra("EXTRA_CLOCK_TYPE", ClockType.value(1));
            int centerX = bounds != null ? bounds.centerX() : 0;
            int centerY = bounds != null ? bounds.centerY() : 0;
            ClockData clockData = new ClockData(clockId, clockType, null, null, centerX, centerY);
            // Only the type equal to ClockType.value(2) stores a duration. EXTRA_COUNTDOWN_MILLIS,
            // or 0 when absent, is written as JSON through setGroup; for example 90000 becomes
            // {"mills":90000}.
            if (clockData.getClockType() == ClockType.value(2)) {
                long duration = intent.getLongExtra("EXTRA_COUNTDOWN_MILLIS", 0L);
                JSONObject data = new JSONObject();
                data.put("mills", duration);
                clockData.setGroup(data.toString());
            }

            this.clockWindowManager.addClock(clockData);
        } catch (Throwable thrown) {
            // Any failure, including the checked JSONException from put, is rethrown unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final void stop() {
        if (this.registrationState != 2) {
            return;
        }
        this.registrationState = 1;
        // Clocks are detached before the receiver is removed, and the flag is cleared before
        // unregistering, so a failed unregister is not attempted again.
        this.clockWindowManager.detachClocks();
        if (this.isReceiverRegistered) {
            this.isReceiverRegistered = false;
            try {
                this.context.unregisterReceiver(this.receiver);
            } catch (IllegalArgumentException ignored) {

            }
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
