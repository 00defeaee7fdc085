/*
 * Applies each animation frame to one of four targets chosen by kind, casting the stored target
 * and payload on every call. kind 0 reads the frame from the animation argument. Kinds 1 and 2,
 * and any other value, read it from target, which must then be a ValueAnimator. A wrong type for
 * target or payload throws ClassCastException on the first frame.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import app.viewutil.ViewMarginUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.caltetix.android.ui.custom_view.checkout_custom_views.CustomPromocodeInput
import mg.*

/**
 * Общий слушатель обновлений анимации: [kind] выбирает ветку, [target] и [payload] — захваченные объекты.
 * 0 — прозрачность drawable у [AppBarLayout], 1 — координата Y вида, 2 — размер текста подсказки,
 * иначе — подсказка [CustomPromocodeInput] через [ViewMarginUtils.applyMargins].
 */
class SwitchedAnimatorUpdateListener(
    val target: Any,
    val kind: Int,
    val payload: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val layout = target as AppBarLayout
                val pill = payload as MaterialShapeDrawable
                // The Float is truncated to an Int, so 127.8 becomes 127. That Int is used both as
                // the drawable alpha and as the listeners' color alpha.
                val value = (animation.animatedValue as Float).toInt()
                pill.setAlpha(value)
                for (listener in layout.r) {
                    // The fill color is read again for each listener. When it is null, no listener
                    // is notified, although the alpha was already set.
                    val fillColor = pill.a.c
                    if (fillColor != null) {
                        // Listeners always get 0f as the first argument here, whereas
                        // AppBarOffsetUpdateListener passes the frame value.
                        listener.onUpdate(0f, fillColor.withAlpha(value).defaultColor)
                    }
                }
            }

            1 -> {
                val rateTitleView = target as ValueAnimator
                val header = payload as View
                // Sets the view's y directly from target's current value, so the header's position
                // follows the animator frame by frame.
                header.y = rateTitleView.animatedValue as Float
            }

            2 -> {
                val animator = target as ValueAnimator
                val input = payload as TextView
                // TextView's setTextSize(float) overload interprets the value in scaled pixels.
                input.setTextSize(animator.animatedValue as Float)
            }

            else -> {
                // Every kind other than 0, 1 and 2, negatives included, ends here and expects a
                // CustomPromocodeInput payload.
                val animator = target as ValueAnimator
                val div = payload as CustomPromocodeInput
                ViewMarginUtils.applyMargins(
                    div.binding.hintText,
                    0,
                    (animator.animatedValue as Float).toInt(),
                    13
                )
            }
        }
    }
}
