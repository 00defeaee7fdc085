/*
 * Maps each animation frame to one of three targets, chosen by the action code fixed at
 * construction, which also fixes the type the target is cast to. A code that does not match the
 * target's type throws ClassCastException on the first frame. Codes 0 and 1 fade views by the
 * animated Float. Every other code resizes a cart row by the animated Int.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.cart.ui2.CheckableCartItemView
import popups.ZeroHolder

class LayoutParamsAnimatorListener(@JvmField val action: Int, @JvmField val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (action) {
            0 -> {
                (target as Holder).run {
                    val value = animator.animatedValue as Float

                    // Safe calls skip any view that is null, so a holder with only some views
                    // bound still fades the rest.
                    first?.alpha = value
                    second?.alpha = value
                    third?.alpha = value
                }
            }
            1 -> {
                (target as ZeroHolder).run {
                    val value = animator.animatedValue as Float

                    view.alpha = value
                }
            }
            else -> {
                (target as CheckableCartItemView).run {
                    binding.run {
                        val value = animator.animatedValue as Int

                        // A new LayoutParams is built on each frame: width takes the animated Int
                        // in pixels (240 gives 240 wide) and height stays MATCH_PARENT.
                        content.layoutParams = ConstraintLayout.LayoutParams(value, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                }
            }
        }
    }
}
