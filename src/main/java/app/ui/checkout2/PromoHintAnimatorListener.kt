/*
 * On every frame, takes the animator's current Float, truncates it to Int (27.9 becomes 27) and
 * passes it with 0 and 13 to ViewMarginUtils.applyMargins for the promo input's hint text.
 */
package app.ui.checkout2

import android.animation.ValueAnimator
import app.viewutil.ViewMarginUtils
import com.caltetix.android.ui.custom_view.checkout_custom_views.CustomPromocodeInput

class PromoHintAnimatorListener(
    private val animator: ValueAnimator,
    private val input: CustomPromocodeInput
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val hint = input.binding.hintText
        ViewMarginUtils.applyMargins(
            hint,
            0,
            (animator.getAnimatedValue() as Float).toInt(),
            13
        )
    }
}
