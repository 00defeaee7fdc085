/*
 * Copies each animated Float from the constructor's animator onto the hint's text size, which
 * TextView reads as sp.
 */
package app.ui.checkout2

import android.animation.ValueAnimator
import android.widget.TextView

class HintTextSizeListener(
    private val animator: ValueAnimator,
    private val hint: TextView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        hint.textSize = (animator.getAnimatedValue() as Float)
    }
}
