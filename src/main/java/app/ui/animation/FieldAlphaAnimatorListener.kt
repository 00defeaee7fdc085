package app.ui.animation

import android.animation.ValueAnimator
import android.widget.TextView
import app.viewutil.ViewMarginUtils
import com.caltetix.android.ui.custom_view.checkout_custom_views.CustomPromocodeInput

/**
 * The checkout fields' hint animation step, chosen by [kind], with the value read from [animator]:
 * 2 sets the top margin of the hint [TextView] given as [payload] (truncated to Int, as the other
 * hint listeners do), any other kind sets the text size in sp of a [CustomPromocodeInput]'s hint.
 */
class FieldAlphaAnimatorListener(
    val kind: Int,
    val payload: Any,
    val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            2 -> ViewMarginUtils.applyMargins(
                payload as TextView,
                0,
                (animator.animatedValue as Float).toInt(),
                13
            )

            else -> (payload as CustomPromocodeInput).binding.hintText.textSize =
                animator.animatedValue as Float
        }
    }
}
