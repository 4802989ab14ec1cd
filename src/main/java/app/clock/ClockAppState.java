/*
 * Holds app-wide clock settings and services. The Android context and a TimeSyncClock are looked
 * up lazily through the container returned by b(), while theme wrappers, theme mode, the 12-hour
 * flag and opacity are read from default shared preferences during construction. Opacity and
 * screen bounds live in w3.a_2 holders; getWidth and getHeight read the current bounds from the
 * holder, and getCurrentTime prefers the synced clock. Constructor order matters because
 * getContext is called before clockDataLazy is assigned.
 */
package app.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.input.InputManager;
import android.os.Build;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.obrovia.floatingclock.R;

import java.util.Date;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ClockAppState implements y4.a_2 {
    public final Lazy contextLazy;
    public final Lazy<TimeSyncClock> clockDataLazy;
    public final w3.a_2<Float> opacityValue;
    public final float baseOpacity;
    public ContextThemeWrapper lightTheme;
    public ContextThemeWrapper darkTheme;
    /**
     * Read from the theme preference, with -1 when unset; 1 picks the light wrapper, 2 the dark
     * one, and any other value the plain context.
     */
    public int themeMode;
    /**
     * On API 31 and above this is the system's maximum obscuring opacity for touch, otherwise 1.0.
     */
    public final float touchOpacityLimit;
    public final w3.a_2<Rect> screenBounds;
    public boolean initialized;
    public boolean use12HourClock;

    public ClockAppState() {
        final y4.a_2 component = this;
        // Must be assigned first, because the theme wrappers and preference reads below call
        // getContext. When this object is not a y4.b_2 the lookup goes through b(), so
        // construction throws IllegalStateException if that container is not set.
        this.contextLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return (component instanceof y4.b_2 ? ((y4.b_2) component).a() : component.b().a.b)
                        .a(null, Reflection.getOrCreateKotlinClass(Context.class), null);
            }
        });
        this.lightTheme = new ContextThemeWrapper(this.getContext(), R.style.Theme_FloatingClock_Light);
        this.darkTheme = new ContextThemeWrapper(this.getContext(), R.style.Theme_FloatingClock_Dark);
        this.themeMode = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getInt("theme", -1);
        InputManager inputManager = ContextCompat.getSystemService(this.getContext(), InputManager.class);
        this.baseOpacity = 1.0f;
        Float defaultOpacity = 1.0F;
        Objects.requireNonNull(defaultOpacity, "defaultValue is null");
        this.opacityValue = new w3.a_2<>(defaultOpacity);
        float maxTouchOpacity;
        if (Build.VERSION.SDK_INT >= 31) {
            Intrinsics.checkNotNull(inputManager);
            maxTouchOpacity = inputManager.getMaximumObscuringOpacityForTouch();
        } else {
            maxTouchOpacity = 1.0F;
        }

        this.touchOpacityLimit = maxTouchOpacity;
        Rect bounds = new Rect(0, 0, 0, 0);
        this.screenBounds = new w3.a_2<>(bounds);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext().getApplicationContext());
        this.use12HourClock = prefs.getBoolean("isUse12HourClock", false);
        int userClockOpacity = prefs.getInt("clockOpacity", 0);
        // Runs before clockDataLazy is assigned, so setClockOpacity must not reach the synced
        // clock; an unset clockOpacity of 0 yields full opacity 1.0.
        this.setClockOpacity(userClockOpacity);
        this.clockDataLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return (component instanceof y4.b_2 ? ((y4.b_2) component).a() : component.b().a.b)
                        .a(null, Reflection.getOrCreateKotlinClass(TimeSyncClock.class), null);
            }
        });
    }

    public final int getHeight() {
        // A holder value equal to q3.c.COMPLETE or of type q3.c.b_2 counts as absent and makes
        // checkNotNull throw. For bounds 0,0,1080,2340 the height is 2340.
        Object value = this.screenBounds.b.get();
        q3.c complete = q3.c.COMPLETE;
        if (value == complete || value instanceof q3.c.b_2) {
            value = null;
        }

        Intrinsics.checkNotNull(value);
        int bottom = ((Rect) value).bottom;
        value = this.screenBounds.b.get();
        if (value == complete || value instanceof q3.c.b_2) {
            value = null;
        }

        Intrinsics.checkNotNull(value);
        return bottom - ((Rect) value).top;
    }

    /**
     * Same absent-value rule as getHeight, returning right minus left.
     */
    public final int getWidth() {
        Object value = this.screenBounds.b.get();
        q3.c complete = q3.c.COMPLETE;
        if (value == complete || value instanceof q3.c.b_2) {
            value = null;
        }

        Intrinsics.checkNotNull(value);
        int right = ((Rect) value).right;
        value = this.screenBounds.b.get();
        if (value == complete || value instanceof q3.c.b_2) {
            value = null;
        }

        Intrinsics.checkNotNull(value);
        return right - ((Rect) value).left;
    }

    public final Date getCurrentTime() {
        TimeSyncClock sync = (TimeSyncClock) this.clockDataLazy.getValue();
        // Uses the synced clock's milliseconds only once TimeSyncClock reports isSynced; otherwise
        // the device time.
        return sync.isSynced ? new Date(sync.syncClock.getCurrentTimeMs()) : new Date();
    }

    /**
     * Get the Koin instance used by the ClockAppState.
     */
    @Override
    public final x4.b_2 b() {
        // Throws IllegalStateException while the static field is null, which also fails any lazy
        // lookup that goes through this method.
        x4.b_2 koin = s4.b_2.r0;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }

        return koin;
    }

    public final Context getContext() {
        return (Context) this.contextLazy.getValue();
    }

    public final Context getThemedContext() {
        Context themed;
        switch (this.themeMode) {
            case 1:
                themed = this.lightTheme;
                break;
            case 2:
                themed = this.darkTheme;
                break;
            default:
                themed = this.getContext();
        }

        return themed;
    }

    // Maps the 0-100 user setting onto an opacity between the limit and the base opacity
    public final void setClockOpacity(int userValue) {
        float maxValue = this.baseOpacity;
        float range = 0.7F;
        float limit = 0.2F;
        // Worked values: 0 gives 1.0, 50 gives 1.0 - 0.35 = 0.65, and 100 gives 0.3. Only inputs
        // above about 114 fall under 0.2 and are raised to it; negative inputs exceed 1.0 and are
        // capped at the base opacity. The result is pushed into the opacity holder rather than
        // returned.
        float percentage = maxValue - (float) userValue / 100.0F * range;
        if (!(percentage > maxValue)) {
            if (percentage < limit) {
                percentage = limit;
            }
        } else {
            percentage = maxValue;
        }

        this.opacityValue.c(percentage);
    }

}
