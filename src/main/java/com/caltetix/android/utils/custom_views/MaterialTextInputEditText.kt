/*
 * Edit field that draws a full-width horizontal line after normal drawing, bottomOffset pixels
 * above its bottom edge, with sizes converted from dp in init.
 */
package com.caltetix.android.utils.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import ru.mivevik.ui.components.MeizuTextInputEditText

class MaterialTextInputEditText(context: Context, attr: AttributeSet?) : MeizuTextInputEditText(context, attr) {
    val dividerPaint = Paint()
    val bottomOffset: Int

    init {
        val scale = resources.displayMetrics.density
        // Rounds dp to pixels; at density 2.0, 5 * 2 + 0.5 = 10.5, truncated to 10.
        val px5 = (5 * scale + 0.5f).toInt()
        // At density 2.0, 8 * 2 + 0.5 = 16.5 truncates to 16, plus 1 gives 17.
        val px6 = (8 * scale + 0.5f).toInt() + 1
        bottomOffset = px6
        dividerPaint.color = Color.parseColor("#F7F7F7")
        dividerPaint.strokeWidth = px5.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Uses the measured height, so the line tracks the view's laid-out size.
        val y = (this.measuredHeight - bottomOffset).toFloat()
        canvas?.drawLine(0f, y, this.measuredWidth.toFloat(), y, dividerPaint)
    }
}
