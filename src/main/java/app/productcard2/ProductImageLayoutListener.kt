/*
 * On animation start, sets the product view pager's height from imageHeight and fallbackHeight. It
 * sets the image and card layouts to full width with wrapped height, so they follow the pager's
 * new size. The other callbacks do nothing.
 */
package app.productcard2

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout

class ProductImageLayoutListener(
    private val fragment: ProductCardFragment,
    private val imageHeight: Int,
    private val fallbackHeight: Int,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.binding.productViewpager.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                // A negative height falls back to the given height, -1 scales it to 4:3
                when {
                    // Zero counts as a real height and is used unchanged.
                    imageHeight >= 0 -> imageHeight
                    // Integer division runs first, so a fallbackHeight of 1000 gives 1000 / 3 =
                    // 333, times 4 = 1332, not 1333.
                    imageHeight == -1 -> fallbackHeight / 3 * 4
                    else -> fallbackHeight
                },
            )
        // Width matches the parent and height wraps the content, which now includes the resized
        // pager.
        fragment.binding.productImageLayout.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
        fragment.binding.productCardLayout.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
