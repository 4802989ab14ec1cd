package app.effects;

import android.graphics.drawable.Drawable;

/**
 * The image of one particle; FadeScaleUpdateListener kind 2 fades it.
 */
public final class ParticleEmitter {
    public final Drawable drawable;
    public float currentAlpha = 1.0F;

    public ParticleEmitter(Drawable drawable) {
        this.drawable = drawable;
    }
}
