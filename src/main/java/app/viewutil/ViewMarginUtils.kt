/*
 * Sets a view's margins through its MarginLayoutParams, each side defaulting to its current value,
 * and offers the same call as a View extension that forwards to the static function. Defaults are
 * read before the body runs, so applyMargins(top = 8) on a view with margins 4,2,4,2 gives
 * 4,8,4,2.
 */
package app.viewutil

import android.view.View
import android.view.ViewGroup

object ViewMarginUtils {
    /** Margins that are not passed keep the view's current values. */
    @JvmStatic
    fun applyMargins(
        view: View,
        left: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        top: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        right: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        bottom: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    ) {
        // This cast has no fallback: layout params of another type throw ClassCastException, even
        // though the defaults fall back to 0.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(left, top, right, bottom)
        // Changing the params alone does not trigger a new layout pass.
        view.requestLayout()
    }
}

/** [ViewMarginUtils.applyMargins] on this view. */
fun View.applyMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) = ViewMarginUtils.applyMargins(this, left, top, right, bottom)
