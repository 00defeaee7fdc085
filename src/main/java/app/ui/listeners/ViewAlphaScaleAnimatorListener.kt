/*
 * Uses each frame's animated Float in one of three ways, chosen by the action code. Code 0 fades
 * up to three holder views, skipping null ones. Code 1 scales a view evenly about its pivot. Other
 * codes move the cart checkbox and, at one exact offset, also pin its absolute x.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import app.cart.ui2.CheckableCartItemView
import dimens.dpToPx
import popups.ZeroHolder

class ViewAlphaScaleAnimatorListener(@JvmField val action: Int, @JvmField val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (action) {
            0 -> {
                (target as Holder).run {
                    val value = animator.animatedValue as Float
                    first?.alpha = value
                    second?.alpha = value
                    third?.alpha = value
                }
            }
            1 -> {
                (target as ZeroHolder).run {
                    val value = animator.animatedValue as Float
                    // The same value on both axes keeps the proportions, so 0.5 draws the view at
                    // half width and half height.
                    view.scaleX = value
                    view.scaleY = value
                }
            }
            else -> {
                (target as CheckableCartItemView).run {
                    val value = animator.animatedValue as Float
                    binding.run {
                        checkbox.translationX = value
                        // Since x is left plus translationX, setting x to the value sets
                        // translationX to the value minus left. The test uses exact equality, so
                        // it fires only on a frame that lands exactly on dpToPx(19). If that is 38
                        // and left is 10, translationX ends at 28.
                        if (value == context.dpToPx(19).toFloat()) checkbox.x = value
                    }
                }
            }
        }
    }
}
