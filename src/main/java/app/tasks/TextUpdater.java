package app.tasks;

import app.animation.ClockOverlay;
import app.animation.CountdownOverlay;
import app.animation.SimpleClockView;
import app.animation.StopwatchView;

/**
 * Posted from the tick thread to set a clock's time text on the main thread. Kind 2 is a
 * CountdownOverlay, 3 a SimpleClockView, any other a StopwatchView.
 */
public final class TextUpdater implements Runnable {
    public final ClockOverlay overlay;
    public final String text;
    public final int kind;

    public TextUpdater(ClockOverlay overlay, String text, int kind) {
        this.overlay = overlay;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((CountdownOverlay) this.overlay).timeText.setText(this.text);
                return;
            case 3:
                ((SimpleClockView) this.overlay).binding.timeTextView.setText(this.text);
                return;
            default:
                ((StopwatchView) this.overlay).timeView.setText(this.text);
        }
    }
}
