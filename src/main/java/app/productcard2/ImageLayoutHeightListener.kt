/*
 * Fixes the product view pager to full width and a given pixel height as soon as an animation
 * starts; the end, cancel and repeat callbacks do nothing.
 */
package app.productcard2

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout

class ImageLayoutHeightListener(
    private val fragment: ProductCardFragment,
    private val height: Int,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Assigning a new params object makes the view request a fresh layout with this height.
        fragment.binding.productViewpager.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                height,
            )
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
