/*
 * Applies each animation frame to one of three targets chosen by the action code. Code 0 passes
 * the animated Float to the holder's setProgress. Code 1 ignores the animated value and refreshes
 * a ProgressDrawable. Every other code slides the cart checkbox horizontally.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import app.cart.ui2.CheckableCartItemView
import drawables.ProgressDrawable
import drawables.UpdateMode

class ValueAnimatorListener(@JvmField val action: Int, @JvmField val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (action) {
            0 -> {
                (target as Holder).run {
                    setProgress(animator.animatedValue as Float)
                }
            }
            1 -> {
                (target as ProgressDrawable).run {
                    // When updates are enabled, a redraw is enough. Otherwise the layer gets the
                    // progress animator's absolute progress directly.
                    if (updateMode == UpdateMode.ENABLED) {
                        invalidateSelf()
                    } else {
                        layer?.setProgress(progressAnimator.absoluteProgress())
                    }
                }
            }
            else -> {
                (target as CheckableCartItemView).binding.checkbox.translationX = animator.animatedValue as Float
            }
        }
    }
}
