/*
 * Countdown timer overlay inflated from a layout with an icon, a toggle and a time label. The
 * duration in milliseconds is parsed lazily from JSON in clockData.group. updateTime computes
 * startTime + duration − now, formats it as HH:MM:SS, and posts it to the label through
 * TextUpdater. The toggle drives start and stop through CheckedChangeListener, and stopping
 * redraws the full duration. The constructor restores a saved running countdown by checking the
 * toggle and rendering the remaining time at once.
 */
package app.animation;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.clock.ClockAppState;
import app.clock.data.ClockData;
import app.tasks.TextUpdater;
import app.util.ViewLookup;

import com.obrovia.floatingclock.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownOverlay extends ClockOverlay {
    public final Lazy startMillis;
    public final LinearLayout root;
    public final AppCompatTextView timeText;
    public final ToggleButton toggle;

    /**
     * Forces one more render even after the end has passed, so a newly started or restored
     * countdown finishes showing 00:00:00 instead of stale text. It is cleared by that render.
     */
    public boolean resetPending;

    /**
     * Parsed once on first call and cached by the lazy. It is 0 when the saved group is null.
     */
    public final long getDuration() {
        return ((Number) this.startMillis.getValue()).longValue();
    }

    @Override
    public final View getView() {
        return this.root;
    }

    @Override
    public final void onStarting() {
    }

    @Override
    public final void onStarted() {
        this.resetPending = true;
    }

    public final void stopCountdown() {
        this.startTime = null;
        this.endTime = this.appState.getCurrentTime().getTime();
        ClockOverlay.ClockOverlayListener listener = this.listener;
        if (listener != null) {
            listener.onHidden(this);
        }

        displayTime(getDuration());
    }

    @Override
    public final void updateTime(Date currentTime) {
        Number startTime = this.startTime;
        if (startTime != null) {
            long start = startTime.longValue();
            long end = start + (long) this.getDuration();
            boolean resetPending = this.resetPending;
            // Renders only while now ≤ end, plus once afterward when resetPending is set. After
            // that, the label stays frozen at 00:00:00.
            if (resetPending || currentTime.getTime() <= end) {
                this.resetPending = false;
                long timeRemaining = end - currentTime.getTime();
                // Clamped so the one forced late render shows zeros instead of a negative time.
                if (timeRemaining < (long) 0) {
                    timeRemaining = (long) 0;
                }

                // Worked example: 3,723,000 ms gives hours 1, minutes 62 − 60 = 2, and seconds
                // 3723 − 3600 − 120 = 3, so the label shows "01:02:03". Hours are not capped, so
                // 100 or more hours print three digits.
                long hours = TimeUnit.MILLISECONDS.toHours(timeRemaining);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(timeRemaining) - TimeUnit.HOURS.toMinutes(hours);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(timeRemaining) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);
                String formatted = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                String formattedTime = formatted;
                this.timeText.post(new TextUpdater(this, formattedTime, 2));
            }
        }
    }

    @Override
    public final ClockData saveState() {
        ClockData clockData = super.saveState();
        // The base class leaves group unset. Copying it keeps the duration JSON, so
        // StartMillisFactory can read it again after a restore.
        clockData.group = super.clockData.group;
        return clockData;
    }

    public final void displayTime(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);
        String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        this.timeText.post(new TextUpdater(this, time, 2));
    }

    public CountdownOverlay(Context context, ClockAppState clockAppState, ClockData clockData) {
        super(context, clockAppState, 2, clockData);

        View view = LayoutInflater.from(context).inflate(R.layout.view_countdown_clock, null, false);
        int missingId = R.id.iconImageView;
        // missingId always names the view currently being looked up. If any lookup returns null,
        // the thrown message names that view. The icon is only checked for presence and is not
        // stored.
        if ((AppCompatImageView) ViewLookup.findChildViewById(view, R.id.iconImageView) != null) {
            missingId = R.id.switchToggleButton;
            ToggleButton toggle = (ToggleButton) ViewLookup.findChildViewById(view, R.id.switchToggleButton);
            if (toggle != null) {
                missingId = R.id.timeTextView;
                AppCompatTextView timeTextView = (AppCompatTextView) ViewLookup.findChildViewById(view, R.id.timeTextView);
                if (timeTextView != null) {
                    LinearLayout layout = (LinearLayout) view;
                    this.root = layout;
                    this.timeText = timeTextView;
                    this.toggle = toggle;

                    StartMillisFactory startMillisFactory = new StartMillisFactory(clockData);
                    this.startMillis = LazyKt.lazy(startMillisFactory);

                    this.resetPending = true;

                    TypedValue value = new TypedValue();
                    context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
                    int backgroundColor = value.data;
                    context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
                    int primaryColor = value.data;
                    // Shows the full duration before the listener is attached, so the initial
                    // label is correct even when the countdown is stopped.
                    displayTime(getDuration());
                    this.toggle.setOnCheckedChangeListener(new CheckedChangeListener(this, backgroundColor, primaryColor, 0));
                    if (this.isRunning()) {
                        // The listener is already attached, so checking the toggle recolors the
                        // text. Because isRunning() is true, the listener skips start() and keeps
                        // the saved startTime.
                        this.toggle.setChecked(true);
                        Date now = new Date();
                        long time = now.getTime();
                        Long startTime = this.startTime;
                        Intrinsics.checkNotNull(startTime);
                        long start = startTime;
                        // When the saved countdown has already run out, an extra runnable is
                        // posted first. updateTime then still renders 00:00:00, because
                        // resetPending is true.
                        if (time > this.getDuration() + start) {
                            this.timeText.post(new ClockViewRunnable(12, this));
                        }

                        this.updateTime(now);
                    }
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
