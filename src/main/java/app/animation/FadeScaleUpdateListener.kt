/*
 * Pushes an animator's current Float value onto one of four kinds of target, picked by kind. Kind
 * 0 fades and scales a ClockOverlay view together, 1 fades one view while sliding another, 2 sets
 * a ParticleEmitter's drawable alpha and stored alpha, and any other kind fades a ScaleTarget
 * view. The target must be of the type its kind casts to, or each frame throws ClassCastException.
 */
package app.animation

import android.animation.ValueAnimator
import app.effects.ParticleEmitter
import app.targets.ScaleTarget
import app.ui.ClockFadeTarget

/**
 * Animator listener whose update action is selected by [kind].
 */
class FadeScaleUpdateListener internal constructor(
    private val kind: Int,
    private val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val o = this@FadeScaleUpdateListener.target as ClockOverlay
                o.view.alpha = animation.animatedValue as Float
                o.view.scaleX = animation.animatedValue as Float
                o.view.scaleY = animation.animatedValue as Float
            }
            1 -> {
                val target = target as ClockFadeTarget
                val progress: Float = animation.animatedValue as Float
                target.fadeView.alpha = progress
                // At progress 0 the slide view sits a full height lower, at 0.5 half its height
                // lower, and at 1 it is back in place.
                target.slideView.translationY = target.slideView.height * (1 - progress)
            }
            2 -> {
                val o = this@FadeScaleUpdateListener.target as ParticleEmitter
                val value = animation.animatedValue as Float
                // Drawable alpha is an int from 0 to 255, so 0.5 gives 127.5, which toInt
                // truncates to 127.
                o.drawable.alpha = (value * 255).toInt()
                o.currentAlpha = value
            }
            else -> {
                val o = this@FadeScaleUpdateListener.target as ScaleTarget
                val progress: Float = animation.animatedValue as Float
                o.view.alpha = progress
            }
        }
    }
}
