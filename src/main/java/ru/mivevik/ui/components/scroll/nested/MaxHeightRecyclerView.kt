/*
 * Caps the list's height by rewriting the height measure spec before RecyclerView measures itself.
 * setMaxHeight sets the cap and triggers a new layout pass. A negative cap, which is the default,
 * passes the parent's spec through unchanged.
 */
package ru.mivevik.ui.components.scroll.nested

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView whose measured height is capped at [maxHeight] when it is non-negative.
 */
class MaxHeightRecyclerView(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs, 0) {

    private var maxHeight: Int = -1

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val modHeight: Int
        val height: Int
        val mode = MeasureSpec.getMode(heightSpec)
        val specHeight = MeasureSpec.getSize(heightSpec)
        modHeight = when {
            maxHeight < 0 -> heightSpec
            // An unbounded parent, such as a scroll container, gets an AT_MOST spec of the cap, so
            // the list wraps its content but grows no taller than maxHeight.
            mode == MeasureSpec.UNSPECIFIED -> {
                height = maxHeight
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            }
            // For example, a spec of 800 with a cap of 500 becomes AT_MOST 500. Even an EXACTLY
            // spec is relaxed to AT_MOST here.
            specHeight > maxHeight -> {
                height = maxHeight
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            }
            else -> heightSpec
        }
        super.onMeasure(widthSpec, modHeight)
    }

    fun setMaxHeight(maxHeight: Int) {
        // An unchanged value skips requestLayout, so no extra measure pass happens.
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight
            requestLayout()
        }
    }
}
