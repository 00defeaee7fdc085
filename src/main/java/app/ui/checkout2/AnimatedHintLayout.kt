/*
 * Moves a floating hint TextView between a low state and a raised one, using views that callers
 * pass in rather than holding them as fields. updateHint runs on focus changes for an empty field.
 * It reads the hint's current top margin, compares it with dpToPx(11) or dpToPx(19), and starts
 * animations only when the hint is not already at that end, so repeated focus events do not replay
 * them. Raising goes through animateHint, which also picks the hint color from the error view;
 * lowering resets the color to gray_dk8.
 */
package app.ui.checkout2

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.CoreUtils
import com.caltetix.android.ui.custom_view.checkout_custom_views.FocusableEditText
import app.ui.animation.AppBarOffsetUpdateListener
import app.ui.animation.FieldAlphaAnimatorListener
import app.ui.animation.SwitchedAnimatorUpdateListener
import uz.uzum.app.R

abstract class AnimatedHintLayout : LinearLayout {
    /**
     * Passes 0 as defStyleAttr, so no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * Moves the hint up and shrinks it; the hint turns red while an error is shown.
     */
    fun animateHint(hint: TextView, error: TextView) {
        // The color is set once, before animating: empty or null error text gives gray_dk8, and
        // any other text gives redStatusbarColor.
        if (TextUtils.isEmpty(error.getText())) hint.setTextColor(
            context.resources.getColor(
                R.color.gray_dk8,
                null
            )
        ) else {
            hint.setTextColor(context.resources.getColor(R.color.redStatusbarColor, null))
        }

        // This animator runs from dpToPx(19) down to dpToPx(11), the same two values updateHint
        // uses as its margin thresholds, and feeds AppBarOffsetUpdateListener along with 1 and the
        // hint.
        val mAnimator: ValueAnimator = run {
            val array = FloatArray(2)
            array[0] = CoreUtils.dpToPx(getContext(), 19).toFloat()
            array[1] = CoreUtils.dpToPx(getContext(), 11).toFloat()
            ValueAnimator.ofFloat(*array)
        }
        // The second animator runs from 14 to 12, and both animators last 150 ms.
        val textAnimator = ValueAnimator.ofFloat(14.0f, 12.0f)
        mAnimator.setDuration(150)
        textAnimator.setDuration(150)
        textAnimator.addUpdateListener(
            SwitchedAnimatorUpdateListener(
                textAnimator,
                2,
                hint
            )
        )
        mAnimator.addUpdateListener(
            AppBarOffsetUpdateListener(
                mAnimator,
                1,
                hint
            )
        )
        val set = AnimatorSet()
        // with() starts both animators at the same moment, so the two value ranges advance in
        // step.
        set.play(textAnimator).with(mAnimator)
        set.start()
    }

    /**
     * Raises the hint when an empty field gains focus and lowers it again when it loses focus.
     */
    fun updateHint(hasFocus: Boolean, input: FocusableEditText, hint: TextView, error: TextView) {
        if (hasFocus) {
            val text = input.getText()
            // Only an empty field moves its hint on focus; when text is present, nothing happens.
            if (text == null || text.length == 0) {
                val layoutParams = hint.getLayoutParams()
                var topMargin = 0
                val marginLayoutParams =
                    if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
                if (marginLayoutParams != null) {
                    topMargin = marginLayoutParams.topMargin
                }
                // Example: a hint resting at dpToPx(19) passes this check and rises, while one
                // already at dpToPx(11) does not, so the raise is not replayed.
                if (topMargin > CoreUtils.dpToPx(getContext(), 11)) {
                    animateHint(hint, error)
                }
            }
        } else {
            val text = input.getText()
            if (text == null || text.length == 0) {
                val layoutParams = hint.getLayoutParams()
                var topMargin = 0
                val marginLayoutParams =
                    if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
                if (marginLayoutParams != null) {
                    topMargin = marginLayoutParams.topMargin
                }
                // Lowering runs only when the margin is below the resting dpToPx(19), that is,
                // when the hint is not already down.
                if (topMargin < CoreUtils.dpToPx(getContext(), 19)) {
                    hint.setTextColor(context.resources.getColor(R.color.gray_dk8, null))
                    // HintTextSizeListener grows the text size from 12 to 14 over 150 ms while the
                    // 11 to 19 animator runs for 200 ms, so the size settles before the other
                    // animation ends.
                    val animator = ValueAnimator.ofFloat(12.0f, 14.0f)
                    animator.setDuration(150)
                    animator.addUpdateListener(
                        HintTextSizeListener(animator, hint)
                    )
                    val mAnimator: ValueAnimator = run {
                        val array = FloatArray(2)
                        array[0] = CoreUtils.dpToPx(getContext(), 11).toFloat()
                        array[1] = CoreUtils.dpToPx(getContext(), 19).toFloat()
                        ValueAnimator.ofFloat(*array)
                    }
                    mAnimator.setDuration(200)
                    mAnimator.addUpdateListener(
                        FieldAlphaAnimatorListener(
                            2,
                            hint,
                            mAnimator
                        )
                    )
                    val set = AnimatorSet()
                    set.play(animator).with(mAnimator)
                    set.start()
                }
            }
        }
    }
}
