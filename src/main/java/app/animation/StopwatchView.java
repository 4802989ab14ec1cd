/*
 * Stopwatch overlay that inflates a layout with an icon, a toggle button and a time text view,
 * then shows the time elapsed since the inherited startTime as hours, minutes, seconds and
 * hundredths. The constructor resolves two theme colors for the toggle's off and on looks and
 * hands them to a CheckedChangeListener; if the overlay is already running, the toggle starts
 * checked. Each updateTime call formats the elapsed time and posts it to the text view, and does
 * nothing while startTime is null.
 */
package app.animation;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.obrovia.floatingclock.R;

import app.clock.ClockAppState;
import app.clock.data.ClockData;
import app.tasks.TextUpdater;
import app.util.ViewLookup;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class StopwatchView extends ClockOverlay {

    public final float interval;
    public final LinearLayout root;
    public final AppCompatTextView timeView;
    public final ToggleButton toggleButton;

    public StopwatchView(Context context, ClockAppState appState, ClockData clockData) {
        super(context, appState, 3, clockData);

        View view = LayoutInflater.from(context).inflate(R.layout.view_stopwatch, null, false);
        // Tracks which view is being looked up so a missing one can be reported
        int missingId = R.id.iconImageView;
        // The icon is only checked for presence and is not kept.
        if ((AppCompatImageView) ViewLookup.findChildViewById(view, R.id.iconImageView) != null) {
            missingId = R.id.switchToggleButton;
            ToggleButton switchButton = (ToggleButton) ViewLookup.findChildViewById(view, R.id.switchToggleButton);
            if (switchButton != null) {
                missingId = R.id.timeTextView;
                AppCompatTextView timeTextView = (AppCompatTextView) ViewLookup.findChildViewById(view, R.id.timeTextView);
                if (timeTextView != null) {
                    this.root = (LinearLayout) view;
                    this.timeView = timeTextView;
                    this.toggleButton = switchButton;
                    this.interval = 0.01F;

                    TypedValue viewState = new TypedValue();
                    Resources.Theme theme = context.getTheme();

                    theme.resolveAttribute(android.R.attr.colorBackground, viewState, true);
                    // data is read before the next resolveAttribute call because the same
                    // TypedValue is reused and would be overwritten.
                    final int toggleOff = viewState.data;

                    theme.resolveAttribute(android.R.attr.colorPrimary, viewState, true);
                    final int toggleOn = viewState.data;

                    toggleButton.setOnCheckedChangeListener(
                            new CheckedChangeListener(this, toggleOff, toggleOn, 1));

                    // Because the listener is attached first, setChecked(true) goes through it
                    // when this changes the checked state.
                    if (isRunning()) {
                        toggleButton.setChecked(true);
                    }
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStarting() {}

    @Override
    public final void onStarted() {}

    @Override
    public final void updateTime(Date currentTime) {
        final Number start = startTime;
        if (start == null) {
            return;
        }

        final long timeDifference = currentTime.getTime() - start.longValue();

        TimeUnit unit = TimeUnit.MILLISECONDS;

        // Each unit is what remains after the larger units are removed. For 3,723,456 ms: hours 1,
        // minutes 62 - 60 = 2, seconds 3723 - 3600 - 120 = 3, millis 456, centis 45, giving
        // 01:02:03.45.
        final long hours = unit.toHours(timeDifference);
        final long minutes = unit.toMinutes(timeDifference) - TimeUnit.HOURS.toMinutes(hours);
        final long seconds = unit.toSeconds(timeDifference) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);
        final long millis = unit.toMillis(timeDifference) - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds);
        final long centis = millis / 10;

        // %02d sets only a minimum width, so 100 or more hours prints with three or more digits.
        final String time = String.format("%02d:%02d:%02d.%02d", hours, minutes, seconds, centis);

        timeView.post(new TextUpdater(this, time, 4));
    }

    /**
     * The overlay reports the fixed 0.01 stored in interval as its target alpha.
     */
    @Override
    public final float getTargetAlpha() {
        return interval;
    }

    @Override
    public final View getView() {
        return root;
    }
}
