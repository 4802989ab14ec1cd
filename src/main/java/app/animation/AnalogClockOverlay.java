/*
 * Overlay of clock type 4 that shows an AnalogClockFace. Each updateTime call turns the Date into
 * fractional hand positions and posts a runnable to the face's thread. The constructor starts the
 * overlay, so it counts as running as soon as it exists.
 */
package app.animation;

import android.content.Context;
import android.view.View;

import app.clock.ClockAppState;
import app.clock.data.ClockData;

import java.util.Date;

public final class AnalogClockOverlay extends ClockOverlay {

    public final AnalogClockFace clockFace;

    @Override
    public final View getView() {
        return this.clockFace;
    }

    @Override
    public final void onStarting() {
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void updateTime(Date currentTime) {
        // Fractions make the hands move smoothly. For example, 10:30:15 gives hours 10.5 and
        // minutes 30.25. getHours returns 0–23, and 14 draws the same as 2.
        this.clockFace.setHours(currentTime.getHours() + (float) currentTime.getMinutes() / 60);
        this.clockFace.setMin(currentTime.getMinutes() + (float) currentTime.getSeconds() / 60);
        this.clockFace.setSec(currentTime.getSeconds());

        this.clockFace.post(new ClockViewRunnable(11, this));
    }

    public AnalogClockOverlay(Context context, ClockAppState appState, ClockData clockData) {
        super(context, appState, 4, clockData);
        this.clockFace = new AnalogClockFace(context);

        // Runs last, after clockFace is set. This overwrites any saved startTime with the current
        // time. listener is still null because show has not run, so no onAttached fires here.
        start();
    }
}
