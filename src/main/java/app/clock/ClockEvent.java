package app.clock;

/**
 * Base of the events ClockRepository sends to ScreenManager.
 */
public abstract class ClockEvent {
}
