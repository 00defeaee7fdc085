/*
 * Applies each animation frame either to a shape drawable on an AppBarLayout or to a text view's
 * margins, with kind choosing the branch. target and payload are stored as Any and cast on every
 * frame, so a wrong type throws ClassCastException on the first update.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.widget.TextView
import app.viewutil.ViewMarginUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import mg.*

/**
 * Слушатель обновлений анимации: при [kind] == 0 значение передаётся в drawable [payload] и drawable `v`
 * у [AppBarLayout] с уведомлением его слушателей, иначе — в подсказку через [ViewMarginUtils.applyMargins].
 */
class AppBarOffsetUpdateListener(
    val target: Any,
    val kind: Int,
    val payload: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // kind 0 needs an AppBarLayout target and a MaterialShapeDrawable payload, and
                // reads the frame value from the animation argument.
                val stepper = target as AppBarLayout
                val view = payload as MaterialShapeDrawable
                val offset = animation.animatedValue as Float
                // The same Float goes to payload's j, to stepper.v's j when v is a
                // MaterialShapeDrawable, and to every listener in stepper.r together with
                // payload's resolvedTintColor.
                view.j(offset)
                (stepper.v as? MaterialShapeDrawable)?.j(offset)
                for (listener in stepper.r) listener.onUpdate(offset, view.resolvedTintColor)
            }

            else -> {
                // Here the value is taken from target, not from the animation argument, so target
                // must be the ValueAnimator whose progress drives the margin.
                val target = target as ValueAnimator
                val view = payload as TextView
                // The Float is truncated toward zero before it reaches applyMargins as the third
                // argument, so 12.9 becomes 12.
                ViewMarginUtils.applyMargins(
                    view,
                    0,
                    (target.animatedValue as Float).toInt(),
                    13
                )
            }
        }
    }
}
