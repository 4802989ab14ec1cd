/*
 * Floating clock overlay that inflates a layout holding an icon and a time text view, wraps them
 * in a ClockBinding, and shows the current time as text. The constructor checks each required
 * child in turn and fails with the missing view's resource name. updateTime formats each tick in
 * 12- or 24-hour form, as chosen by appState, and posts the text to the time view; the two
 * lifecycle hooks are empty.
 */
package app.animation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrovia.floatingclock.R;

import app.binding.ClockBinding;
import app.clock.ClockAppState;
import app.clock.data.ClockData;
import app.tasks.TextUpdater;
import app.util.ViewLookup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SimpleClockView extends ClockOverlay {

    /**
     * Both patterns take the default locale once, when the class is loaded, so a later locale
     * change does not affect them.
     */
    public static final SimpleDateFormat timeFormat24 = new SimpleDateFormat(
            "HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat timeFormat12 = new SimpleDateFormat(
            "hh:mm:ss a", Locale.getDefault());

    public final ClockBinding binding;
    public final ConstraintLayout root;

    public SimpleClockView(Context context, ClockAppState appState, ClockData clockData) {
        super(context, appState, 1, clockData);

        // The cast further down requires the layout's root to be a ConstraintLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_simple_clock, null, false);
        // Tracks which view is being looked up so a missing one can be reported
        int missingId = R.id.iconImageView;
        AppCompatImageView iconView = (AppCompatImageView) ViewLookup.findChildViewById(view, R.id.iconImageView);
        if (iconView != null) {
            missingId = R.id.timeTextView;
            AppCompatTextView timeView = (AppCompatTextView) ViewLookup.findChildViewById(view, R.id.timeTextView);
            if (timeView != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                binding = new ClockBinding(layout, iconView, timeView);
                root = layout;
                // start() is called only after both final fields are assigned.
                start();
                return;
            }
        }
        // Reached when either lookup returns null, and missingId then holds the ID that failed;
        // for example, it is timeTextView when only the icon was found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateTime(Date currentTime) {
        // The format is chosen on every tick, so a change to use12HourClock shows on the next
        // update. For example, this gives 14:05:09 in 24-hour form, or 02:05:09 with the locale's
        // AM/PM marker in 12-hour form.
        SimpleDateFormat dateFormat = appState.use12HourClock ? timeFormat12 : timeFormat24;
        String formattedTime = dateFormat.format(currentTime);

        ((AppCompatTextView) binding.timeTextView).post(new TextUpdater(this, formattedTime, 3));
    }

    @Override
    public final void onStarting() {}

    @Override
    public final void onStarted() {}

    @Override
    public final View getView() {
        return root;
    }
}
