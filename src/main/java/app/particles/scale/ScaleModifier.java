package app.particles.scale;

/**
 * Grows a particle from one size to another (pixels) over its life.
 */
public final class ScaleModifier {
    public final float from;
    public final float to;

    public ScaleModifier(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
