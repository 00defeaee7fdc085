/*
 * Shows or hides the gradient under a filter option description, based on whether the text
 * overflows and how scrolling ends. layoutDependsOn handles overflow: whenever CoordinatorLayout
 * checks a NestedScrollView sibling, the gradient is made visible only if the description text
 * inside is taller than the scroll view. Vertical nested scrolls are then accepted, and
 * onNestedScroll shows the gradient when a scroll step left nothing unconsumed. It hides the
 * gradient when downward scroll was left over, as happens at the bottom end.
 */
package com.caltetix.android.ui.filter.description

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import uz.uzum.app.R

class OptionDescriptionBehaviour : CoordinatorLayout.Behavior<GradientBottomView>() {


    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: GradientBottomView,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Exact equality also rejects a scroll whose axes include horizontal as well as vertical.
        return ViewCompat.SCROLL_AXIS_VERTICAL == axes
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: GradientBottomView, dependency: View): Boolean {
        if (dependency is NestedScrollView) {
            val text: TextView = dependency.findViewById(R.id.filter_option_description_text)
            // Measured heights compare content with viewport: text 600 px tall in a 400 px scroll
            // view overflows, so the gradient shows; GONE also removes it from layout.
            child.visibility =
                if (text.measuredHeight > dependency.measuredHeight) View.VISIBLE
                else View.GONE
            // Returning true registers the scroll view as a dependency of the gradient view.
            return true
        }
        return false
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: GradientBottomView,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Upward leftover, where dyUnconsumed is negative, changes nothing; hiding uses INVISIBLE
        // so the view keeps its layout space.
        if (dyUnconsumed == 0 && child.visibility != View.VISIBLE) {
            child.visibility = View.VISIBLE
        } else if (dyUnconsumed > 0 && child.visibility == View.VISIBLE) {
            child.visibility = View.INVISIBLE
        }
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
    }

}
