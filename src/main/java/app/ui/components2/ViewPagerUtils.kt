/*
 * Animates a pager by fake dragging it over the pixel distance to a target page, with the drag
 * ended when the animation ends.
 */
package app.ui.components2

import android.animation.ValueAnimator
import androidx.viewpager.widget.ViewPager
import app.catalog.IntHolderUpdater
import logging.Logger
import app.model3.IntHolder

/**
 * Fake drag to the specific [index] of item
 */
fun ViewPager.fakeDrag(index: Int) {
    try {
        val startX = 0
        // Pixel distance to travel: with index 3, currentItem 1 and width 1080 it is 2160; a lower
        // index gives a negative distance.
        val endX = (index - currentItem) * width

        ValueAnimator.ofInt(startX, endX).apply {
            val holder = IntHolder()
            addUpdateListener(IntHolderUpdater(this@fakeDrag, 2, holder))
            addListener(ScrollAnimatorListener(this@fakeDrag))
            duration = 800L
            start()
        }
    } catch (e: Exception) {
        // Exceptions thrown while building or starting the animation are logged and swallowed.
        Logger.debug("viewpager fake drag exception ${e.message}")
    }
}
