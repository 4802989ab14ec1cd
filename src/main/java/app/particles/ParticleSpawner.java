/*
 * Spawns up to maxParticles image views at the centre of an anchor view, added straight to the
 * activity's decor view so they draw over its content. For each particle it starts one scale
 * animator per ScaleModifier and one fade animator per InterpolatorModifier, and all the fades
 * share a single ParticleEmitter. A translation then moves the particle outward and removes it at
 * the end. Both modifier lists are read when emit runs, so modifiers must be added before a burst
 * and later additions affect only later bursts.
 */
package app.particles;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.animation.FadeScaleUpdateListener;
import app.animation.ScaleFadeUpdateListener;
import app.effects.ParticleEmitter;
import app.particles.interpolation.InterpolatorModifier;
import app.particles.scale.ScaleModifier;
import app.targets.ScaleTarget;

import java.util.ArrayList;
import java.util.Random;

/**
 * A burst of images flying out of an anchor view over the activity's window. Each lives duration
 * ms, changes size by the scale modifiers and fades by the interpolator modifiers, then is removed.
 */
public final class ParticleSpawner {
    public final Activity activity;
    public final int maxParticles;
    public final int drawableRes;
    public final long duration;
    /**
     * Size of a particle's image in pixels; the modifiers scale it.
     */
    public final float size;
    public final ArrayList<InterpolatorModifier> interpolatorModifiers = new ArrayList<>();
    public final ArrayList<ScaleModifier> scaleModifiers = new ArrayList<>();
    public final Random random = new Random();

    public ParticleSpawner(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.duration = timeToLive;
        // The drawable's intrinsic width is used for both sides of the square particle. Without an
        // activity it stays 0, and emit returns early anyway.
        this.size = activity != null ? activity.getDrawable(drawableRes).getIntrinsicWidth() : 0.0F;
    }

    public final void emit(View anchor, int count) {
        // A fragment that lost its activity draws nothing.
        if (this.activity == null) {
            return;
        }
        ViewGroup window = (ViewGroup) this.activity.getWindow().getDecorView();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // The top-left corner that centres the square on the anchor: an anchor at x 100 with width
        // 60 and size 20 gives 100 + 30 − 10 = 120.
        float x = location[0] + anchor.getWidth() / 2.0F - this.size / 2.0F;
        float y = location[1] + anchor.getHeight() / 2.0F - this.size / 2.0F;
        // Spawns min(count, maxParticles) particles; a zero or negative count spawns none.
        for (int i = 0; i < Math.min(count, this.maxParticles); i++) {
            // mutate gives each particle its own drawable state, so fading one does not change the
            // others loaded from the same resource.
            Drawable drawable = this.activity.getDrawable(this.drawableRes).mutate();
            ImageView particle = new ImageView(this.activity);
            particle.setImageDrawable(drawable);
            window.addView(particle, new FrameLayout.LayoutParams((int) this.size, (int) this.size));
            particle.setX(x);
            particle.setY(y);
            for (ScaleModifier modifier : this.scaleModifiers) {
                // Animates a scale factor, not pixels: with size 20, from 20 to 40 runs 1.0 to
                // 2.0. Several modifiers run at the same time on the same view.
                ValueAnimator scale = ValueAnimator.ofFloat(modifier.from / this.size, modifier.to / this.size);
                scale.addUpdateListener(new ScaleFadeUpdateListener(2, new ScaleTarget(particle)));
                scale.setDuration(this.duration);
                scale.start();
            }
            ParticleEmitter emitter = new ParticleEmitter(drawable);
            for (InterpolatorModifier modifier : this.interpolatorModifiers) {
                ValueAnimator fade = ValueAnimator.ofFloat(1.0F, 0.0F);
                fade.addUpdateListener(new FadeScaleUpdateListener(2, emitter));
                // Each fade waits start ms into the particle's life and then lasts end − start ms.
                fade.setStartDelay(modifier.start);
                fade.setDuration(modifier.end - modifier.start);
                fade.setInterpolator(modifier.interpolator);
                fade.start();
            }
            // Random direction, up to four sizes away from the anchor.
            double angle = this.random.nextDouble() * 2 * Math.PI;
            float distance = this.size * (1 + 3 * this.random.nextFloat());
            // The move lasts the full duration, and its end action takes the view out of the decor
            // view, so repeated bursts do not leave views behind.
            particle.animate()
                    .translationXBy((float) Math.cos(angle) * distance)
                    .translationYBy((float) Math.sin(angle) * distance)
                    .setDuration(this.duration)
                    .withEndAction(() -> window.removeView(particle))
                    .start();
        }
    }
}
