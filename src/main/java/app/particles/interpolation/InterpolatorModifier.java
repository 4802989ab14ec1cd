package app.particles.interpolation;

import android.view.animation.Interpolator;

/**
 * Fades a particle out between start and end (ms of its life), along interpolator.
 */
public final class InterpolatorModifier {
    public final long start;
    public final long end;
    public final Interpolator interpolator;

    public InterpolatorModifier(long start, long end, Interpolator interpolator) {
        this.start = start;
        this.end = end;
        this.interpolator = interpolator;
    }
}
