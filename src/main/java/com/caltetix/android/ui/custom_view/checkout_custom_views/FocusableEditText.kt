/*
 * Makes a Material edit text whose scroll-into-view requests cover its enclosing container rather
 * than only the field itself. getMyParent finds that container as the parent of the nearest
 * LinearLayout ancestor. getFocusedRect and getGlobalVisibleRect stretch the reported rect's
 * bottom to the container's, and requestRectangleOnScreen also asks the container to show its own
 * bottom edge. parentRect is one scratch object reused by all three calls, so its contents only
 * hold during each call.
 */
package com.caltetix.android.ui.custom_view.checkout_custom_views

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import app.util2.CoreUtils

class FocusableEditText (context : Context, attributeSet: AttributeSet?) : TextInputEditText(context , attributeSet ,
    android.R.attr.editTextStyle) {

    private val parentRect = Rect()

    // Parent of the nearest enclosing LinearLayout, or this view if there is none
    private fun getMyParent (): View {
        // Walks up from the direct parent; with no LinearLayout anywhere above, the loop stops at
        // null and the field falls back to itself.
        var parent = this.parent
        while (parent !is LinearLayout && parent != null) {
            parent = parent.parent
        }
        if (parent == null)  return this
        val parentOfParent = (parent as LinearLayout).parent

        return parentOfParent as View
    }

    override fun getFocusedRect(rect: Rect?) {
        // The field's own focused rect is computed first, then only its bottom is replaced with
        // the container's, so focus scrolling also brings the part of the container below the
        // field into view.
        super.getFocusedRect(rect)
        rect?.let {
            getMyParent().getFocusedRect(parentRect)
            it.bottom = parentRect.bottom
        }
    }

    override fun getGlobalVisibleRect(rect: Rect?, point: Point?): Boolean {
        // The returned visibility comes from the field alone; the container's call is used only to
        // take its bottom value.
        val superVisible = super.getGlobalVisibleRect(rect, point)
        rect?.let {
            getMyParent().getGlobalVisibleRect(parentRect, point)
            it.bottom = parentRect.bottom
        }
        return superVisible
    }

    // Also scrolls the bottom edge of the enclosing container into view
    override fun requestRectangleOnScreen(rect: Rect?): Boolean {
        val superResult = super.requestRectangleOnScreen(rect)

        val parent = getMyParent()

        // Builds a strip in the container's own coordinates, running from 10 px above its bottom
        // to 16 dp below it; for a 200 px tall container at 2x density that is top 190, bottom
        // 232.
        parentRect.set(
            0,
            parent.let { it.height - 10 },
            parent.right,
            parent.height + CoreUtils.dpToPx(context, 16)
        )
        // Passing true asks for an immediate jump rather than a smooth scroll.
        parent.requestRectangleOnScreen(parentRect, true)
        return superResult
    }

}
