package app.animation

import android.animation.ValueAnimator
import app.targets.ScaleTarget
import app.targets.ViewTarget
import app.ui.ClockFadeTarget

/**
 * Animator listener whose update action is selected by [kind].
 */
class ScaleFadeUpdateListener internal constructor(
    private val kind: Int,
    private val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val o = target as ClockOverlay
                o.view.alpha = animation.animatedValue as Float
                // Scale is divided by the opacity target, so full size comes with the end of the
                // fade-in. An animated 0.5 over 0.65 gives about 0.77. A null value throws.
                o.view.scaleX = animation.animatedValue as Float /
                        o.appState.opacityValue.value!!
                o.view.scaleY = animation.animatedValue as Float /
                        o.appState.opacityValue.value!!
            }
            1 -> {
                val target = target as ClockFadeTarget
                val progress: Float = animation.animatedValue as Float
                target.fadeView.alpha = progress
                // With height 200 and progress 0.25, the view is offset 150 and reaches 0 at
                // progress 1.
                target.slideView.translationY = target.slideView.height * (1 - progress)
            }
            2 -> {
                val o = target as ScaleTarget
                // Only scale changes, and alpha is left as it is.
                o.view.scaleX = animation.animatedValue as Float
                o.view.scaleY = animation.animatedValue as Float
            }
            else -> {
                val o = target as ViewTarget
                val progress: Float = animation.animatedValue as Float
                // Only alpha changes. A target that is not a ViewTarget throws.
                o.view.alpha = progress
            }
        }
    }
}
