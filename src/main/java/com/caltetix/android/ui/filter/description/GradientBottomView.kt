/*
 * Draws the filter description's bottom gradient as its background and, through AttachedBehavior,
 * gives CoordinatorLayout an OptionDescriptionBehaviour to drive its visibility without a behavior
 * attribute in the layout.
 */
package com.caltetix.android.ui.filter.description

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import uz.uzum.app.R

class GradientBottomView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0), CoordinatorLayout.AttachedBehavior {

    init {
        background = ContextCompat.getDrawable(context, R.drawable.filter_options_description_gradient)
    }

    /**
     * A new behaviour is created on each call; it holds no fields, so separate instances act
     * alike.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        return OptionDescriptionBehaviour()
    }

}
