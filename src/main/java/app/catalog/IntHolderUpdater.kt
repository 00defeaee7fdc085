package app.catalog

import android.animation.ValueAnimator
import androidx.viewpager.widget.ViewPager
import app.model3.IntHolder

/**
 * One frame of a fake drag of [target]: the animated value is the drag's total distance in pixels,
 * [holder] keeps the previous frame's, and the pager is dragged by the difference (leftwards for a
 * positive distance, so the pager moves on to later pages). [kind] 2 is the pager drag, the one
 * step the app asks for.
 */
class IntHolderUpdater(
    val target: ViewPager,
    val kind: Int,
    val holder: IntHolder
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val position = animation.animatedValue as Int
        val offset = position - holder.value
        holder.value = position
        target.fakeDragBy(-offset.toFloat())
    }
}
