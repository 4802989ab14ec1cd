/*
 * Handles the start/stop toggle of either a countdown or a stopwatch overlay, chosen by kind: 0
 * treats the owner as a CountdownOverlay, and any other value treats it as a StopwatchView.
 * Checking the toggle recolors its text and starts the overlay if it is not running. Unchecking
 * recolors the text and stops the overlay.
 */
package app.animation;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final int checkedColor;
    public final int uncheckedColor;
    public final ClockOverlay owner;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // kind must match the owner's real class, otherwise the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                CountdownOverlay countdownOverlay = (CountdownOverlay) owner;
                int checkedColor = this.checkedColor;
                int uncheckedColor = this.uncheckedColor;
                if (isChecked) {
                    countdownOverlay.toggle.setTextColor(checkedColor);
                    // The guard prevents a restart when the toggle is checked for an already
                    // running overlay. CountdownOverlay's constructor relies on this when
                    // restoring, because start() would reset startTime to now.
                    if (!countdownOverlay.isRunning()) {
                        countdownOverlay.start();
                    }

                } else {
                    countdownOverlay.toggle.setTextColor(uncheckedColor);
                    // Clears startTime, records endTime, reports onHidden, and redraws the full
                    // duration.
                    countdownOverlay.stopCountdown();
                }

                return;
            }
            default: {
                StopwatchView overlay = (StopwatchView) owner;
                int checkedColor = this.checkedColor;
                int uncheckedColor = this.uncheckedColor;
                if (isChecked) {
                    overlay.toggleButton.setTextColor(checkedColor);
                    if (!overlay.isRunning()) {
                        overlay.start();
                    }

                } else {
                    overlay.toggleButton.setTextColor(uncheckedColor);
                    // Same stop steps as stopCountdown, done inline, but the displayed time is
                    // left unchanged.
                    overlay.startTime = null;
                    overlay.endTime = overlay.appState.getCurrentTime().getTime();
                    ClockOverlay.ClockOverlayListener listener = overlay.listener;
                    if (listener != null) {
                        listener.onHidden(overlay);
                    }
                }

                return;
            }
        }
    }

    /**
     * The argument order matters. CountdownOverlay passes the background color as checkedColor and
     * the primary color as uncheckedColor.
     */
    public CheckedChangeListener(ClockOverlay overlay, int checkedColor, int uncheckedColor, int kind) {
        this.kind = kind;
        this.owner = overlay;
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
    }
}
