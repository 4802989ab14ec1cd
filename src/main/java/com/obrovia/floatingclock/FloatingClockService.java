/*
 * Keeps floating clocks running as a foreground service. onCreate records the night-mode bits,
 * loads preferences and builds a ClockBroadcastManager around the lazily resolved ClockAppState,
 * so serviceManager and preferences must be set before any other callback uses them.
 * onStartCommand marks the state initialized and goes foreground. On the first start only, it also
 * registers the manager's receiver and attaches clocks. Each start then registers this service's
 * own receiver for the remove-all, stop and close actions. Configuration changes re-theme on
 * night-mode switches and hide or show clocks by orientation, and onDestroy undoes these steps.
 */
package com.obrovia.floatingclock;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ServiceCompat;
import androidx.preference.PreferenceManager;

import app.clock.ClockAppState;
import app.clock.ClockBroadcastManager;
import app.clock.NotificationHelper;
import app.clock.RemoveAllCoroutine;
import app.clock.ScreenManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FloatingClockService extends Service {
    public static final int $stable = 0;
    public static final int LOG_MARKER = 0;
    /**
     * Resolved on the first getValue, which happens in onCreate; every later access returns that
     * same ClockAppState.
     */
    public final Lazy clockLazy = LazyKt.lazy(new ClockManagerProvider(this));
    public SharedPreferences preferences;
    /**
     * Handles the service's own actions. Remove-all launches RemoveAllCoroutine on the window
     * manager's scope, while stop and close both call stopSelf, which leads to onDestroy.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            if (Intrinsics.areEqual(intent.getAction(), "ACTION_REMOVE_ALL_CLOCKS")) {
                ClockBroadcastManager clockBroadcastManager = FloatingClockService.this.serviceManager;
                if (clockBroadcastManager == null) {
                    // Each such guard throws UninitializedPropertyAccessException if
                    // serviceManager has not been set by onCreate.
                    Intrinsics.throwUninitializedPropertyAccessException("serviceManager");
                    throw null;
                }
                ScreenManager clockWindowManager = clockBroadcastManager.clockWindowManager;
                BuildersKt.launch(clockWindowManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveAllCoroutine(clockWindowManager, null));
            } else if (Intrinsics.areEqual(intent.getAction(), "ACTION_STOP_CLOCK_SERVICE")
                    || Intrinsics.areEqual(intent.getAction(), "ACTION_CLOSE_APP")) {
                FloatingClockService.this.stopSelf();
            }
        }
    };
    public ClockBroadcastManager serviceManager;
    /**
     * Holds only the night bits, uiMode & 48, which is Configuration.UI_MODE_NIGHT_MASK, and
     * serves as the baseline for each configuration change.
     */
    public int uiMode;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // For example, switching from UI_MODE_NIGHT_NO (16) to UI_MODE_NIGHT_YES (32) changes the
        // masked value from 16 to 32 and triggers the re-theme; changes in other uiMode bits are
        // masked out.
        int newUiMode = newConfig.uiMode & 48;
        // Night mode changed: reapply the theme.
        if (newUiMode != this.uiMode) {
            this.uiMode = newUiMode;
            // The app style is reapplied with force true, then all existing clock views are
            // removed.
            getApplicationContext().getTheme().applyStyle(R.style.Theme_FloatingClock, true);
            ClockBroadcastManager clockBroadcastManager = this.serviceManager;
            if (clockBroadcastManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("serviceManager");
                throw null;
            }
            clockBroadcastManager.clockWindowManager.removeAllClocks();
        }
        int orientation = newConfig.orientation;
        // 2 is ORIENTATION_LANDSCAPE and 1 is ORIENTATION_PORTRAIT. Landscape hides clocks only
        // when hideOnLandscape is true (default false), while portrait shows them regardless of
        // that preference.
        if (orientation == 2) {
            SharedPreferences sharedPreferences = this.preferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            if (sharedPreferences.getBoolean("hideOnLandscape", false)) {
                ClockBroadcastManager clockBroadcastManager2 = this.serviceManager;
                if (clockBroadcastManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("serviceManager");
                    throw null;
                }
                clockBroadcastManager2.clockWindowManager.hideClocks();
            }
        } else if (orientation == 1) {
            ClockBroadcastManager clockBroadcastManager3 = this.serviceManager;
            if (clockBroadcastManager3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("serviceManager");
                throw null;
            }
            clockBroadcastManager3.clockWindowManager.showClocks();
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Start-only service: there is no binding, so a bind request receives no IBinder.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d("FloatingClockService", "onCreate");
        // Captured at creation so the first configuration change has a baseline to compare
        // against.
        this.uiMode = getResources().getConfiguration().uiMode & 48;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(applicationContext)");
        this.preferences = sharedPreferences;
        this.serviceManager = new ClockBroadcastManager(this, (ClockAppState) this.clockLazy.getValue());
    }

    @Override
    public final void onDestroy() {
        Log.d("FloatingClockService", "onDestroy");
        ((ClockAppState) this.clockLazy.getValue()).initialized = false;
        // From SDK 24, ServiceCompat is called with flag 1, STOP_FOREGROUND_REMOVE; older releases
        // use stopForeground(true). Both remove the notification.
        if (Build.VERSION.SDK_INT >= 24) {
            ServiceCompat.stopForeground(this, 1);
        } else {
            stopForeground(true);
        }
        ClockBroadcastManager clockBroadcastManager = this.serviceManager;
        if (clockBroadcastManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serviceManager");
            throw null;
        }
        clockBroadcastManager.stop();
        // The receiver is registered only in onStartCommand, so unregistering throws when the
        // service was never started; that exception is ignored.
        try {
            unregisterReceiver(this.receiver);
        } catch (Exception e) {
        }
        ClockBroadcastManager clockBroadcastManager2 = this.serviceManager;
        if (clockBroadcastManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serviceManager");
            throw null;
        }
        // registrationState moves from 1 to 2 when onStartCommand registers, and to 3 here. A
        // value of 3 makes this block run at most once, and a value of 2 triggers a stop first.
        int state = clockBroadcastManager2.registrationState;
        if (state != 3) {
            if (state == 2) {
                clockBroadcastManager2.stop();
            }
            clockBroadcastManager2.registrationState = 3;
            ScreenManager screenManager = clockBroadcastManager2.clockWindowManager;
            int screenState = screenManager.state;
            // ScreenManager follows the same pattern with state 4. From state 2, updates are
            // suspended before the clocks are detached, and subscriptions are disposed last.
            if (screenState != 4) {
                if (screenState == 2) {
                    screenManager.suspendUpdates();
                }
                screenManager.detachClocks();
                screenManager.state = 4;
                screenManager.subscriptions.dispose();
            }
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        ((ClockAppState) this.clockLazy.getValue()).initialized = true;
        Log.d("FloatingClockService", "startForegroundNotification");
        // Runs on every start with the same id 1, so repeat starts reuse one notification.
        startForeground(1, NotificationHelper.buildNotification(this));
        ClockBroadcastManager clockBroadcastManager = this.serviceManager;
        if (clockBroadcastManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serviceManager");
            throw null;
        }
        // Only a start that finds registrationState at 1 registers the manager's receiver for
        // screen, time, sync, theme and add-clock broadcasts and attaches the clocks. If attaching
        // throws, the manager is stopped but the service stays up.
        if (clockBroadcastManager.registrationState == 1) {
            clockBroadcastManager.registrationState = 2;
            int currentUiMode = clockBroadcastManager.context.getResources().getConfiguration().uiMode;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_ON");
            filter.addAction("android.intent.action.SCREEN_OFF");
            filter.addAction("android.intent.action.TIME_SET");
            filter.addAction("intent.floatingclock.time_synced");
            filter.addAction("intent.floatingclock.theme_changed");
            filter.addAction("ACTION_ADD_CLOCK");
            clockBroadcastManager.context.registerReceiver(clockBroadcastManager.receiver, filter);
            clockBroadcastManager.isReceiverRegistered = true;
            try {
                clockBroadcastManager.clockWindowManager.attachClocks();
            } catch (Exception e) {
                clockBroadcastManager.stop();
            }
        }
        // Registration errors are swallowed so the start still completes.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_REMOVE_ALL_CLOCKS");
            intentFilter.addAction("ACTION_STOP_CLOCK_SERVICE");
            intentFilter.addAction("ACTION_CLOSE_APP");
            registerReceiver(this.receiver, intentFilter);
        } catch (Exception e) {
        }
        // The superclass decides the returned restart mode.
        return super.onStartCommand(intent, flags, startId);
    }
}
