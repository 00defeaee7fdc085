/*
 * Autocomplete field whose focus and visibility rectangles reach down to the bottom of an
 * enclosing container. Requests to scroll it on screen also ask that container to show its lower
 * edge.
 */
package com.caltetix.android.ui.custom_view.checkout_custom_views

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class CustomAutoCompleteTextView : AppCompatAutoCompleteTextView {
    /**
     * Scratch rectangle reused by every override, so no Rect is allocated per call.
     */
    private val parentRect = Rect()
    /**
     * Walks up to the nearest LinearLayout ancestor and returns that ancestor's own parent; with
     * no LinearLayout above, it falls back to this view.
     */
    private val myParent: View
        get() {
            var parent: ViewParent? = parent
            while (parent !is LinearLayout && parent != null) {
                parent = parent.parent
            }
            return if (parent == null) this else parent.parent as View
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, android.R.attr.autoCompleteTextViewStyle)

    override fun getFocusedRect(r: Rect?) {
        super.getFocusedRect(r)
        if (r == null) return
        val container = myParent
        container.getFocusedRect(parentRect)
        r.bottom = parentRect.bottom
    }

    override fun getGlobalVisibleRect(r: Rect?, globalOffset: Point?): Boolean {
        val result = super.getGlobalVisibleRect(r, globalOffset)
        if (r == null) return result
        val container = myParent
        container.getGlobalVisibleRect(parentRect, globalOffset)
        r.bottom = parentRect.bottom
        return result
    }

    override fun requestRectangleOnScreen(rectangle: Rect?): Boolean {
        val v = super.requestRectangleOnScreen(rectangle)
        val parent = myParent
        val top: Int = (parent.height - 10)
        val right: Int = parent.right
        val bottom: Int = parent.height
        // A 10-pixel strip at the container's bottom: height 400 and right 300 give (0, 390, 300,
        // 400), requested immediately. Only the field's own result is returned.
        parentRect[0, top, right] = bottom
        parent.requestRectangleOnScreen(parentRect, true)
        return v
    }
}
